/*
 * Keeps the bottom sheet's selectedAmbulance in step with its list selection. On every selection
 * change, each selected key is used as a position into the item adapter's current list.
 */
package ralvavio.ui;

import dev.quatavel.heal.features.home.ralvavio.RalvaVioBottomSheetFragment;

import kotlin.Unit;

import model.Ambulance;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import androidx.recyclerview.selection.Selection;
import androidx.recyclerview.selection.SelectionTracker;

import kotlin.jvm.internal.Intrinsics;

   public final class RalvaVioSelectionObserver extends SelectionTracker.SelectionObserver<Long> {

      public final SelectionTracker<Long> tracker;
      public final RalvaVioBottomSheetFragment fragment;

      @Override
      public final void onSelectionChanged()
      {
         // The keys chosen now.
         Iterable selection = tracker.getSelection();
         Intrinsics.checkNotNullExpressionValue(selection, "selectionTracker.selection");

         RalvaVioBottomSheetFragment fragment = this.fragment;
         // Sets only the initial capacity: the selection's size when it is a Collection, else 10.
         Collection results = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(selection, 10)));
         Iterator iterator = selection.iterator();
         while (iterator.hasNext()) {
            long key = ((Long) iterator.next()).longValue();
            // getOrNull yields null for a position outside the list, which clears the choice. With
            // several keys, the last one iterated wins; an empty selection leaves the previous
            // ambulance in place.
            fragment.selectedAmbulance = (Ambulance) CollectionsKt.getOrNull(fragment.getItemAdapter().getCurrentList(), (int) key);
            results.add(Unit.INSTANCE);
         }
      }

      public RalvaVioSelectionObserver(SelectionTracker<Long> tracker, RalvaVioBottomSheetFragment fragment)
      {
         this.tracker = tracker;
         this.fragment = fragment;
      }
   }
