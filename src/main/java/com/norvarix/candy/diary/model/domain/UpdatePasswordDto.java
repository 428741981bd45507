package com.norvarix.candy.diary.model.domain;

//修改密码
public class UpdatePasswordDto {
}
