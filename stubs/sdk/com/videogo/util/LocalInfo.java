// Stand-in for the EZVIZ video SDK's LocalInfo: settings and figures kept for the session.
package com.videogo.util;

public class LocalInfo {
    private static final LocalInfo sInstance = new LocalInfo();
    private String accessToken, hardwareCode, adUrl, date = "";
    private int screenWidth, screenHeight, navigationBarHeight;
    private boolean soundOpen = true;
    private long totleFlow, curFlow, monthFlow, todayFlow;

    public static LocalInfo getInstance() { return sInstance; }

    public String getAccessToken() { return accessToken; }

    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }

    public String getHardwareCode() { return hardwareCode; }

    public String getAdUrl() { return adUrl; }

    public void setAdUrl(String adUrl) { this.adUrl = adUrl; }

    public int getScreenWidth() { return screenWidth; }

    public int getScreenHeight() { return screenHeight; }

    public void setScreenWidthHeight(int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }

    public int getNavigationBarHeight() { return navigationBarHeight; }

    public void setNavigationBarHeight(int height) { navigationBarHeight = height; }

    public boolean isSoundOpen() { return soundOpen; }

    public String getDate() { return date; }

    public void setDate(String date) { this.date = date; }

    public long getTotleFlow() { return totleFlow; }

    public void setTotleFlow(long flow) { totleFlow = flow; }

    public void setCurFlow(long flow) { curFlow = flow; }

    public long getMonthFlow() { return monthFlow; }

    public void setMonthFlow(long flow) { monthFlow = flow; }

    public long getTodayFlow() { return todayFlow; }

    public void setTodayFlow(long flow) { todayFlow = flow; }
}
