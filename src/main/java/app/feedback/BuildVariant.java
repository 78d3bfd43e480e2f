package app.feedback;

/**
 * 构建版本
 */
public enum BuildVariant {

	VERSION_GP, //国际版
	VERSION_CN, // 国内版
}
