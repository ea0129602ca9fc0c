/*
 * Turntable bean with a nullable Long id and six string fields, time and level among them, all
 * kept as text rather than typed values. It has only getters, setters and a no-arg constructor.
 */
package com.example.turntable.Enity;

// 转盘（greenDAO 实体）
public class Turntable_Item {
    /**
     * A Long rather than a long, so a record that has not been stored can carry null.
     */
    private Long id;
    private String alias_name, data, data01, level, time, type;

    public Turntable_Item() {
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getAlias_name() { return alias_name; }
    public void setAlias_name(String alias_name) { this.alias_name = alias_name; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
    public String getData01() { return data01; }
    public void setData01(String data01) { this.data01 = data01; }
    public String getLevel() { return level; }
    public void setLevel(String level) { this.level = level; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
