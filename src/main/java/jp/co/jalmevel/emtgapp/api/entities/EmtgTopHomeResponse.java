package jp.co.jalmevel.emtgapp.api.entities;

import M4.j_2;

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
    @j_2(name = "top")
    private List<EmtgTopV2Response> top;

    @j_2(name = "blog_writer")
    private EmtgBlogWriterResponse blogWriter;

    public EmtgTopHomeResponse() {
        top = null;
        blogWriter = null;
    }
}
