/*
 * Read-only holder of the newest version code, its change notice and the apk location, all
 * strings; comparing the version is left to the reader.
 */
package com.cyvarel.vo;

/**
 * The newest app version, its notice and where its apk is.
 */
public class ApkInfo {
    private String versionCode;
    private String modifyNotic;
    private String apkUrl;

    public String getVersionCode() {
        return versionCode;
    }

    public String getModifyNotic() {
        return modifyNotic;
    }

    public String getApkUrl() {
        return apkUrl;
    }
}
