// Stand-in for the JiGuang one-key login SDK (cn.jiguang.verifysdk.api, not obtainable here): privacy link entry.
package cn.jiguang.verifysdk.api;

public class PrivacyBean {
    final String name, url, separator;

    public PrivacyBean(String name, String url, String separator) {
        this.name = name;
        this.url = url;
        this.separator = separator;
    }
}
