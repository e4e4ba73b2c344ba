/*
 * Maps each LoadMoreStatus constant, indexed by its ordinal, to a switch case number: Complete 1,
 * Loading 2, Fail 3, End 4.
 */
package adapter.loadmore;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

import kotlin.Metadata;

@Metadata(
   mv = {1, 1, 16},
   bv = {1, 0, 3},
   k = 3
)
public final class LoadMoreStatusMap {
   // Sized from values(), so every ordinal is a valid index; any constant not set below reads 0.
   public static final int[] $SwitchMap$com$chad$library$adapter$base$loadmore$LoadMoreStatus = new int[LoadMoreStatus.values().length];

   static {
      $SwitchMap$com$chad$library$adapter$base$loadmore$LoadMoreStatus[LoadMoreStatus.Complete.ordinal()] = 1;
      $SwitchMap$com$chad$library$adapter$base$loadmore$LoadMoreStatus[LoadMoreStatus.Loading.ordinal()] = 2;
      $SwitchMap$com$chad$library$adapter$base$loadmore$LoadMoreStatus[LoadMoreStatus.Fail.ordinal()] = 3;
      $SwitchMap$com$chad$library$adapter$base$loadmore$LoadMoreStatus[LoadMoreStatus.End.ordinal()] = 4;
   }
}
