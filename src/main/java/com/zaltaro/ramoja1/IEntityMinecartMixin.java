/*
 * Declares accessors for a per-minecart blood level, plus hooks that apply and cancel a demon cage
 * hold.
 */
package com.zaltaro.ramoja1;

public interface IEntityMinecartMixin {

	public abstract float getBloodLevel_JustBloodCarts();

	public abstract void JustBloodCarts_applyDemonCageHold();

	public abstract void JustBloodCarts_cancelDemonCageHold();

	public abstract void setBloodLevel_JustBloodCarts(float bloodLevel);

}
