package jp.co.jalmevel.emtgapp.api.entities;

import json.Json;

import app.splash.ApiSettings;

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
