// Stand-in for me.jessyan.autosize.AutoSizeConfig (AndroidAutoSize): keeps the settings, scales nothing.
package me.jessyan.autosize;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private boolean log, useDeviceSize = true;

    public static AutoSizeConfig getInstance() { return INSTANCE; }
    /**
     * Only stores the flag here, while AndroidAutoSize switches its own logging.
     */
    public AutoSizeConfig setLog(boolean log) { this.log = log; return this; }
    public AutoSizeConfig setUseDeviceSize(boolean b) { useDeviceSize = b; return this; }
}
