/*
 * Thin static wrappers that pass objects and JSON strings straight to SerializationUtils, exposed
 * as public SDK API.
 */
package kd.bos.print.api.utils;

import kd.bos.dataentity.serialization.SerializationUtils;
import kd.sdk.annotation.SdkPublic;

/**
 * @Description 序列化工具
 * 
 */
@SdkPublic
public class SerializeUtils {

  /**
   * @Description 序列化对象为字符串
   */
	public static String toJsonString(Object obj) {
		return SerializationUtils.toJsonString(obj);
	}


  /**
   *
   * @param content 反序列化字符串
   * @param valueType 反序列化对象
   */
	public static <T> T fromJsonString(String content, Class<T> valueType) {
    // The cast to T adds no check of its own beyond what SerializationUtils returns for valueType.
    return (T) SerializationUtils.fromJsonString(content, valueType);
	}
}
