/*
 * Holds the server base address and relative endpoint paths. baseUrl ends with a slash and no path
 * starts with one, so each path is written to be appended directly to baseUrl.
 */
package screen.movie.cast.entity;

public class ApiConfig {
    public static final String baseUrl = "https://203.0.113.10/m/";
    /**
     * 登录
     */
    public static final String login = "api/dologin";
    /**
     * 注册
     */
    public static final String register = "api/doRegister";
    /**
     * 修改密码
     */
    public static final String modifyPw = "api/updatePsw";
    /**
     * 修改VIP
     */
    public static final String modifyVip = "api/updateVip";
    /**
     * 删除账号
     */
    public static final String delAccount = "api/delAccount";
    /**
     * 查询公用配置相关
     */
    public static final String queryConfigByKey = "api/queryConfigByKey";
    /**
     * 查询VIP配置相关
     */
    public static final String queryVipPriceByKey = "api/queryVipPriceByKey";


}
