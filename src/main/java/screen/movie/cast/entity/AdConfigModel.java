/*
 * Plain holder whose fields mirror the config response, with only getters and setters and no
 * checks.
 */
package screen.movie.cast.entity;

import java.util.Map;

/**
 * 广告配置接口 api/queryConfigByKey 的返回
 */
public class AdConfigModel {
    private int code;
    private int closeAd;        //1关闭广告，-1按渠道配置决定
    private int vacation;       //节假日状态
    /**
     * Extra settings as string key-value pairs.
     */
    private Map<String, String> obj;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCloseAd() {
        return closeAd;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public int getVacation() {
        return vacation;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }
}
