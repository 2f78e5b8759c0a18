package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

import settings.ApiSettings;

import lombok.Getter;
import lombok.ToString;

@ToString
public class EmtgBaseRequest {
    @Getter
    @Json(name = "app_id")
    protected String mAppId;

    public EmtgBaseRequest() {
        // reading the shared instance makes sure the settings class is initialized
        ApiSettings settings = ApiSettings.instance;
        // Fixed for every request, whatever ApiSettings holds; subclasses inherit it unchanged.
        mAppId = "156";
    }
}
