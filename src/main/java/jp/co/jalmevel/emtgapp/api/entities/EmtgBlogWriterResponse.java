/*
 * Carries one plus_member_id value decoded by Moshi. With no @Accessors prefix, the field name is
 * used as is, which gives getPlusMemberId.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class EmtgBlogWriterResponse extends EmtgBaseResponse {
    @Json(name = "plus_member_id")
    private String plusMemberId;

    public EmtgBlogWriterResponse() {
        super();
    }

    public EmtgBlogWriterResponse(String plusMemberId) {
        super();
        this.plusMemberId = plusMemberId;
    }
}
