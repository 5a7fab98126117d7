/*
 * Builds a contact or support mail request from form values plus details about the device. The
 * constructor starts an IpAddressFetcher thread and fills in the device name, model and software
 * version while that thread runs. It then joins the thread, so the callback's ipAddress is in
 * place before the constructor returns. Because of the join, building the body blocks the calling
 * thread until the fetch finishes.
 */
package com.Quarelia.MetropolCard.model;

import android.content.Context;
import android.os.Build;

import com.Quarelia.MetropolCard.util.AppConfig;
import app.shared.core.util.DeviceInfo;
import app.shared.core.util.IpAddressFetcher;

public class MobilAppSendMailBody extends BaseRequest {

    private String name;

    private String surname;

    private String companyName;

    private String cardNo;

    private String phoneNumber;

    private String email;

    private String message;

    private Boolean support;

    private Boolean individual;

    private String deviceName;

    private String deviceModel;

    private String softwareVersion;

    private String ipAddress;

    public MobilAppSendMailBody(Context context, String name, String surname, String companyName, String cardNo, String phoneNumber, String email, String message, Boolean support, Boolean individual) {
        this.name = name;
        this.surname = surname;
        this.companyName = companyName;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.message = message;
        // cardNo must be non-null. An empty value falls back to the card number saved in AppConfig
        // under "cardNo".
        if (cardNo.isEmpty())
            this.cardNo = AppConfig.getInstance().getString(context, "cardNo");
        else
            this.cardNo = cardNo;
        this.support = support;
        this.individual = individual;

        // The IP address is fetched on a background thread and set through the callback
        DeviceInfo deviceInfo = new DeviceInfo();
        // ipAddress stays null until the fetcher thread invokes this callback, which the
        // constructor waits for below.
        DeviceInfo.Callback<String> callback = ipAddress -> MobilAppSendMailBody.this.ipAddress = ipAddress;
        Thread thread = new Thread(new IpAddressFetcher(deviceInfo, callback));
        thread.start();

        // These run on the calling thread while the fetch runs in parallel, so the two waits
        // overlap.
        deviceName = deviceInfo.getDeviceInfo();
        deviceModel = Build.MODEL;
        softwareVersion = deviceInfo.getVersion();
        try {
            // Joining the thread makes the callback's write to ipAddress visible here before the
            // body is used.
            thread.join();
        } catch (InterruptedException e) {
        }
    }
}
