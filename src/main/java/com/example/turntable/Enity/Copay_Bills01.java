/*
 * AA bill entry. Copay_Bills01Dao fills id after insert, and both title and num are stored as
 * text.
 */
package com.example.turntable.Enity;

// AA 账单条目（greenDAO 实体）
public class Copay_Bills01 {
    private Long id;
    private String title, num;

    public Copay_Bills01() {
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getNum() { return num; }
    public void setNum(String num) { this.num = num; }
}
