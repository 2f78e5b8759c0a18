/*
 * Holds a Google Play receipt verification result: an int status from "status", which reads 0 when
 * absent, and an error message String from "error_message".
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.Accessors;

@AllArgsConstructor
@ToString
@Getter
@Accessors(prefix = "m")
public class EmtgVerifyGooglePlayReceiptResponse extends EmtgBaseResponse {
    @Json(name = "status")
    private int mStatus;

    @Json(name = "error_message")
    private String mErrorMessage;

    public EmtgVerifyGooglePlayReceiptResponse() {}
}
