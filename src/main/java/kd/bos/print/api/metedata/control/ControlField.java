/*
 * Field annotation, retained at runtime so reflection can read it, that tells metadata handling
 * how to treat a control property: its kind, a target class, language isolation and conversion,
 * front-end skipping, a replacement field name, a formula name and multi-language field settings.
 * Every attribute has a default, so a bare @ControlField marks a NORMAL field that is
 * language-isolated and not converted.
 */
package kd.bos.print.api.metedata.control;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ControlField {


    enum Type {
        // 正常属性
        NORMAL,
        // 忽略
        IGNORE,
        // 顶级控件属性
        CONTROL,
        // 子控件集合
        CHILDS,
        // 属性对象
        OBJECT,
        // 特殊对象集合
        SPECIAL,
        // 公式对象
        FORMULA,
    }

    // 属性类型
    Type type() default Type.NORMAL;

    // 目标对象
    Class<?> target() default Object.class;

    // 是否多语隔离
    boolean langIsolate() default true;

    // 是否多语替换 value 值
    boolean langConvert() default false;

    // 前端是否忽略(用于只用于前端展示的属性)
    boolean frontendIgnore() default false;

    // 替换字段名称
    String replaceField() default "";

    // 公式名称
    String formulaName() default "";

    // 如果是多语属性，以英文逗号分割的字段列表
    String langFields() default "";

    // 如果是特殊属性，以这个做多语字段特殊隔离id设置
    String langSpecialId() default "";

}
