/*
 * Creates and returns a new AmountAdapter on every invoke.
 */
package com.lannetro.soundscape.ui.room.gift

internal object RoomGiftDialogAmountAdapterLambda : Function0<AmountAdapter> {
  override fun invoke(): AmountAdapter = AmountAdapter()
}
