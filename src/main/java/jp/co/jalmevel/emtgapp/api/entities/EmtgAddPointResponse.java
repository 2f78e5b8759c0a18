package jp.co.jalmevel.emtgapp.api.entities;

import json.Json;

import lombok.Getter;
import lombok.ToString;

/**
 * Reply of the point-add call; only the retcode key is kept.
 */
@Getter
@ToString
public class EmtgAddPointResponse extends EmtgBaseResponse {
    @Json(name = "retcode")
    private String mReturnCode;

    public EmtgAddPointResponse() {
        super();
    }

    public EmtgAddPointResponse(String pReturnCode) {
        super();
        mReturnCode = pReturnCode;
    }
}
