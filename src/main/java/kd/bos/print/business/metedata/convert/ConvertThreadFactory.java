/*
 * Gives each thread its own cache of converters, keyed by control type name.
 */
package kd.bos.print.business.metedata.convert;

import java.util.HashMap;
import java.util.Map;

/**
 * 转换服务线程缓存
 * 
 */
public class ConvertThreadFactory {

	/**
	 * withInitial creates a thread's instance on its first get; nothing here clears it afterwards.
	 */
	private static final ThreadLocal<ConvertThreadFactory> FACTORY = ThreadLocal.withInitial(ConvertThreadFactory::new);

	/**
	 * The current thread's converters, one per control type name.
	 */
	private final Map<String, AbstractMetatataConvert> convertMap = new HashMap<>();

	public static ConvertThreadFactory get() {
		return FACTORY.get();
	}

	/**
	 * Returns the live map, so callers add converters to it directly.
	 */
	public Map<String, AbstractMetatataConvert> getConvertMap() {
		return convertMap;
	}
}
