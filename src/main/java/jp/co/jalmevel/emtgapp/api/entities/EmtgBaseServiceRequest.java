package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

import settings.ApiSettings;

import lombok.Getter;
import lombok.ToString;

@ToString
public class EmtgBaseServiceRequest extends EmtgBaseRequest {
    @Getter
    @Json(name = "service_id")
    protected String mServiceId;

    public EmtgBaseServiceRequest() {
        // reading the shared instance makes sure the settings class is initialized
        ApiSettings settings = ApiSettings.instance;
        // The parent constructor has already set app_id; this adds a fixed service_id.
        mServiceId = "203";
    }
}
