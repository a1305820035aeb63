/* Stand-in for AndroidPicker's CountyEntity (com.github.gzuliyujiang.wheelpicker), not served: a named county of an address. */
package com.github.gzuliyujiang.wheelpicker.entity;

public class CountyEntity {
    private String name;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }
}
