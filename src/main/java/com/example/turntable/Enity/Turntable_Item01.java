/*
 * Turntable option bean with a nullable id plus a title and a num, both held as strings; nothing
 * here converts num to a number.
 */
package com.example.turntable.Enity;

// 转盘选项（greenDAO 实体）
public class Turntable_Item01 {
    private Long id;
    private String title, num;

    public Turntable_Item01() {
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getNum() { return num; }
    public void setNum(String num) { this.num = num; }
}
