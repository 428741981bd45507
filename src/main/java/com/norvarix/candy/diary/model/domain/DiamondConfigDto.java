/*
 * Holds three diamond pricing ratios as doubles with plain accessors. It performs no conversion
 * itself, so any rounding when a caller multiplies a diamond amount by one of these ratios is that
 * caller's choice.
 */
package com.norvarix.candy.diary.model.domain;

/**
 * 钻石相关的配置参数
 */
public class DiamondConfigDto {

    /**
     * Each ratio is 0.0 until set, so a caller multiplying by an unset ratio always gets 0.
     */
    private double diamondWithdrawalPrice; // 钻石提现的比例
    private double diamondPrice;            // 钻石的比例
    private double diamondApplePrice;      // 钻石充值让利后的比例

    public double getDiamondWithdrawalPrice() {
        return diamondWithdrawalPrice;
    }

    public void setDiamondWithdrawalPrice(double diamondWithdrawalPrice) {
        this.diamondWithdrawalPrice = diamondWithdrawalPrice;
    }

    public double getDiamondPrice() {
        return diamondPrice;
    }

    public void setDiamondPrice(double diamondPrice) {
        this.diamondPrice = diamondPrice;
    }

    public double getDiamondApplePrice() {
        return diamondApplePrice;
    }

    public void setDiamondApplePrice(double diamondApplePrice) {
        this.diamondApplePrice = diamondApplePrice;
    }
}
