/*
 * Bill screenshot record. id is null until Copay_BillsDao inserts the record and writes the new
 * row id back; path, time and title map to text columns.
 */
package com.example.turntable.Enity;

// 账单截图记录（greenDAO 实体）
public class Copay_Bills {
    private Long id;
    private String path, time, title;

    public Copay_Bills() {
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
