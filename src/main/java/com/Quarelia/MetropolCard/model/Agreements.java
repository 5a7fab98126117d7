/*
 * One agreement entry with its content text, name, numeric version and the EULA and EULA-version
 * IDs, all read-only after Gson fills them.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

/**
 * Extends BaseResponse, so each entry also carries status fields such as Success and ErrorMessage
 * when the JSON has them.
 */
public class Agreements extends BaseResponse {

    @SerializedName("Content")
    private String content;
    @SerializedName("EulaId")
    private Integer eulaId;
    @SerializedName("EulaVersionId")
    private Integer eulaVersionId;
    @SerializedName("Name")
    private String name;
    /**
     * Read as a Double, so a version written as 1.10 in the JSON is indistinguishable from 1.1.
     */
    @SerializedName("Version")
    private Double version;

    public String getContent() {
        return content;
    }

    public Integer getEulaId() {
        return eulaId;
    }

    public Integer getEulaVersionId() {
        return eulaVersionId;
    }

    public String getName() {
        return name;
    }

    public Double getVersion() {
        return version;
    }
}
