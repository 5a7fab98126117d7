/*
 * Holds the terminal and merchant details returned by the service, such as app and software
 * versions, device model, POS serial, network identifiers and the transaction date and time. Gson
 * fills each field from the key in its annotation, and the getters return them unchanged.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

public class TerminalDetail extends BaseResponse {

    @SerializedName("AppName")
    private String appName;
    /**
     * Keys differ in case, some lower camel case like claVersion and some capitalised like
     * AppName; Gson matches names exactly, so each annotation must keep the spelling the reply
     * uses.
     */
    @SerializedName("claVersion")
    private String claVersion;
    @SerializedName("DeviceModel")
    private String deviceModel;
    @SerializedName("ecrVersion")
    private String ecrVersion;
    @SerializedName("managerVersion")
    private String managerVersion;
    @SerializedName("MerchantCode")
    private String merchantCode;
    @SerializedName("MerchantTitle")
    private String merchantTitle;
    @SerializedName("osVer")
    private String osVer;
    @SerializedName("PosSerial")
    private String posSerial;
    @SerializedName("SelfImei")
    private String selfImei;
    @SerializedName("SelfIp")
    private String selfIp;
    @SerializedName("SelfMac")
    private String selfMac;
    @SerializedName("SoftwareVersion")
    private String softwareVersion;
    @SerializedName("TerminalCode")
    private String terminalCode;
    /**
     * Date and time arrive as two separate strings and are neither combined nor parsed here.
     */
    @SerializedName("tranDate")
    private String tranDate;
    @SerializedName("tranTime")
    private String tranTime;
    /**
     * The only numeric field; it is null, not 0, when the WithOutPin key is missing.
     */
    @SerializedName("WithOutPin")
    private Integer withOutPin;

    public String getAppName() {
        return appName;
    }

    public String getClaVersion() {
        return claVersion;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getEcrVersion() {
        return ecrVersion;
    }

    public String getManagerVersion() {
        return managerVersion;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public String getMerchantTitle() {
        return merchantTitle;
    }

    public String getOsVer() {
        return osVer;
    }

    public String getPosSerial() {
        return posSerial;
    }

    public String getSelfImei() {
        return selfImei;
    }

    public String getSelfIp() {
        return selfIp;
    }

    public String getSelfMac() {
        return selfMac;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public String getTerminalCode() {
        return terminalCode;
    }

    public String getTranDate() {
        return tranDate;
    }

    public String getTranTime() {
        return tranTime;
    }

    public Integer getWithOutPin() {
        return withOutPin;
    }

}
