/*
 * Generic converter whose getControl builds a new control by reflection from the class given to
 * its constructor, so simple controls need no subclass of their own.
 */
package kd.bos.print.business.metedata.convert;

import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDException;
import kd.bos.print.api.metedata.control.Control;

/**
 * 该类主要用于创建控件的通用转换类，否则需要针对每个控件写一个转换类
 * 
 */
public class BaseMetadataConvert<T extends Control> extends AbstractMetatataConvert<T> {
	private Class<T> clazz;
	
	public BaseMetadataConvert(Class<T> clazz) {
		this.clazz = clazz;
	}

	@Override
	protected T getControl() {
		try {
			// The class needs an accessible no-argument constructor; any failure becomes a
			// KDException.
			return clazz.newInstance();
		} catch (Exception e) {
			throw new KDException(e, new ErrorCode("print-exception", "Control Init Error"), null);
		}
	}
}
