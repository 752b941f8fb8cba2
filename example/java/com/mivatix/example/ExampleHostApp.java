/*
 * The example host: an Application that does the host's part of embedding the SDK and no more.
 * It reads example/host.properties (or the file named by -Dhost.settings), points the SDK's
 * server addresses at the stub server on this machine, then calls MivaTixUtil.init and bindUser.
 */
package com.mivatix.example;

import android.app.Application;

import com.mivatix.box.ui.common.UploadFileUtil;
import com.mivatix.lib.base.app.MivaTixUtil;
import com.mivatix.lib.base.data.remote.api.BaseApiService;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ExampleHostApp extends Application {

    static Properties settings() {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(System.getProperty("host.settings", "example/host.properties"))) {
            p.load(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the host settings", e);
        }
        return p;
    }

    static String serverUrl(Properties p) {
        return "http://" + p.getProperty("server.host", "127.0.0.1") + ":" + p.getProperty("server.port") + "/";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Properties p = settings();
        String server = serverUrl(p);
        BaseApiService.setBASE_API_URL(server);
        BaseApiService.setBASE_H5_HOST_URL(server + "h5");
        BaseApiService.setBASE_BUCKET_HOST(server + "files/");
        UploadFileUtil.setEndpoint(server.substring(0, server.length() - 1));
        MivaTixUtil.init(this, p.getProperty("appId"), p.getProperty("secretKey"));
        MivaTixUtil.bindUser(p.getProperty("deviceId"), p.getProperty("userId"),
                p.getProperty("avatarUrl"), p.getProperty("nickName"));
    }
}
