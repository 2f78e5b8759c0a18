/*
 * Holds the point-add result: Moshi fills mReturnCode from the JSON key retcode, and Lombok
 * exposes it as getReturnCode with the m prefix stripped.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

import lombok.experimental.Accessors;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@Accessors(prefix = "m")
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
