/* Stand-in for AndroidPicker's CityEntity (com.github.gzuliyujiang.wheelpicker), not served: a named city of an address. */
package com.github.gzuliyujiang.wheelpicker.entity;

public class CityEntity {
    private String name;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }
}
