/* Stand-in for AndroidPicker's ProvinceEntity (com.github.gzuliyujiang.wheelpicker), not served: a named province of an address. */
package com.github.gzuliyujiang.wheelpicker.entity;

public class ProvinceEntity {
    private String name;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }
}
