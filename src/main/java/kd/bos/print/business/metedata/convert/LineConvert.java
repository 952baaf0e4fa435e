/*
 * Converter for separator lines, whose getControl returns a new Line on each call.
 */
package kd.bos.print.business.metedata.convert;

import kd.bos.print.api.metedata.control.Line;

/**
* 该类主要用于分隔符转换类
* 
* 
*/
public class LineConvert extends AbstractMetatataConvert<Line> {

	@Override
	protected Line getControl() {
		return new Line();
	}
}
