/*
 * Stand-in for the platform's form show parameter: the app the form was opened in.
 */
package kd.bos.form;

public class FormShowParameter {

    private String appId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
