package jp.co.jalmevel.emtgapp.api.entities;

import M4.j_2;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.Accessors;

@AllArgsConstructor
@ToString
@Getter
@Accessors(prefix = "m")
public class EmtgVerifyGooglePlayReceiptResponse extends EmtgBaseResponse {
    @j_2(name = "status")
    private int mStatus;

    @j_2(name = "error_message")
    private String mErrorMessage;

    /**
     * Fields keep their Java defaults: status 0 and error message null.
     */
    public EmtgVerifyGooglePlayReceiptResponse() {}
}
