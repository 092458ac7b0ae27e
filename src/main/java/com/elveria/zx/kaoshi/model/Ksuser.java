package com.elveria.zx.kaoshi.model;

/**
 * The signed-in user as the web pages read it; the fields are copied from UserInfo and saved as
 * JSON by MyApplication.
 */
public class Ksuser {

	public String avatar;
	public String email;
	public String email_gongbu;
	public Integer gender;
	public String industry;
	public String industryCode;
	public double money;
	public String name;
	public String nickname;
	public String other_phone;
	public String qq;
	public String qq_gongbu;
	public String tel_gongbu;
	public String telephone;

	public Ksuser() {
	}
}
