/*
 * Data holder pairing two public lists of CPU model name strings.
 */
package com.prilaren.camcorder.model;

import java.util.List;

public class CPUConfig {

    public List<String> highList; //优等的CPU型号集合

    public List<String> mediumList; //中等的CPU型号集合
}
