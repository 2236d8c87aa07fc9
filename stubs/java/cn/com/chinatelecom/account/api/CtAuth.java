// Stand-in for the China Telecom auth SDK's CtAuth (cn.com.chinatelecom, not obtainable here): the application context the one-key login init stores.
package cn.com.chinatelecom.account.api;

import android.content.Context;

public class CtAuth {
    public static Context mContext;
}
