/*
 * Holds fixed print settings and static readers for settings that can be overridden by tenant or
 * by JVM property. getRefQueryCount and getPageLimit look up a tenant property for the current
 * request's tenant id, and fall back to the built-in default when it is blank or not an integer.
 * isShowStackTrace checks a system property first and then the cached public parameters.
 * isOldPrintClose reads a system property whose key starts with the tenant id. Each tenant-based
 * reader needs RequestContext.get() to return a context on the calling thread.
 */
package kd.bos.print.api.utils;

import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.param.ParameterReader;
import kd.bos.portal.service.InitailVersionService;
import kd.bos.service.ServiceFactory;
import kd.bos.session.SystemPropertyUtils;

/**
 * 打印配置
 *
 */
public class ConfigConstUtil {

    /**
     * Default page limit that getPageLimit returns when PRINT_PAGE_LIMIT is unset or cannot be
     * parsed.
     */
    public static final int PAGE_LIMIT = 5000;
    public final static String HELP_URL = "https://help.example/knowledge/specialDetail/164785655732573952";
    public final static String DEFAULT_FONT = "source han serif cn.ttf";
    public final static String DEFAULT_FONTNAME = "思源宋体 CN";
    public final static String DEFAULT_FONTNUM = "Source Han Serif CN";
    public final static boolean IS_SHOWEX = false;
    public final static int MAX_QUERY_COUNT = 500;
    public final static String DS_CACHE_REGION = "PrtDsRegion";
    public final static String DS_CACHE_GROUP = "PrtDsGroup";
    public final static String CACHE_PRT_REGION = "CachePrtRegion";
    public final static int DS_CACHE_TIMEOUT = 432000; //5 day
    public final static String FONT_CACHE_GROUP = "FontCacheGroup";
    public final static int FONT_CACHE_TIMEOUT = 1800;//半小时
    public final static int MODEL_CACHE_TIMEOUT = 432000; //5day

    public final static String PRINT_OP_PREFIX = "PT_";

    /**
     * Fallback for getRefQueryCount, reachable by callers only through that method.
     */
    private static final int REF_QUERY_COUNT = 500;

    /**
     * 参照查询数量
     */
    public static int getRefQueryCount() {
        String refLimit = SystemPropertyUtils.getProptyByTenant("REF_QUERY_COUNT",
            RequestContext.get().getTenantId());
        // A null, empty or whitespace-only property counts as unset and yields the default.
        if (StringUtils.isBlank(refLimit)) {
            return REF_QUERY_COUNT;
        }
        int refQueryCount = 0;
        try {
            // Any value that parses is returned as it is, including zero or a negative number. A
            // value like "abc" throws and falls back to 500.
            refQueryCount = Integer.parseInt(refLimit);
        } catch (Exception ignore) {
            refQueryCount = REF_QUERY_COUNT;
        }
        return refQueryCount;
    }

    public static boolean isShowStackTrace() {
        String showStackTrace = System.getProperty("exception_showstacktrace");
        // The match is exact and case-sensitive, so "TRUE" does not count and the check falls
        // through to the cached parameters.
        if ("true".equals(showStackTrace)) {
            return true;
        }
        Map<String, Object> cache = ParameterReader.loadPublicParameterFromCache();
        if (cache != null && cache.size() > 0) {
            // The cached value must be a Boolean, because the cast below throws for any other
            // type.
            Object isShowStackTrace = cache.get("showstacktrace");
            if (isShowStackTrace != null)
                return (Boolean) isShowStackTrace;
        }
        // Reached when neither the system property nor the cached parameters enable stack traces.
        return false;
    }

    public static int getPageLimit() {
        String pageLimit = SystemPropertyUtils.getProptyByTenant("PRINT_PAGE_LIMIT",
            RequestContext.get().getTenantId());
        if (StringUtils.isBlank(pageLimit)) {
            return PAGE_LIMIT;
        }
        int onePageLimit = 0;
        try {
            onePageLimit = Integer.parseInt(pageLimit);
        } catch (Exception ignore) {
            onePageLimit = PAGE_LIMIT;
        }
        return onePageLimit;
    }



    public static boolean isUseSimpleDs() {
        return true;
    }

    // 老打印建模关闭
    public static boolean isOldPrintClose() {
        // 老打印建模关闭
        boolean closed = Boolean.parseBoolean(
                System.getProperty(RequestContext.get().getTenantId() + "_CLOSE_OLDPRINT_CREATETPL", "true"));
        // The key is the tenant id followed by "_CLOSE_OLDPRINT_CREATETPL". An unset property
        // defaults to "true". Boolean.parseBoolean is true only for "true" in any case, so a value
        // such as "yes" gives false.
        return closed;
    }

    /**
     * 根据参数判断租户是否是新租户
     *
     * @return true:表示是新租户
     */
    public static boolean isNewTenantOfVersion(int version) {
        // The answer comes entirely from the InitailVersionService that ServiceFactory resolves
        // for the given version.
        InitailVersionService service = ServiceFactory.getService(InitailVersionService.class);
        return service.isInitailVersion(version);
    }
}
