/*
 * Holds a decoded payload that pairs a list of EmtgTopV2Response areas from "top" with one
 * EmtgBlogWriterResponse from "blog_writer". Lombok gives it setters as well as getters, so either
 * part can be replaced after decoding.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@ToString
@Getter
@Setter
public class EmtgTopHomeResponse extends EmtgBaseResponse {
    @Json(name = "top")
    private List<EmtgTopV2Response> top;

    @Json(name = "blog_writer")
    private EmtgBlogWriterResponse blogWriter;

    public EmtgTopHomeResponse() {
        top = null;
        blogWriter = null;
    }
}
