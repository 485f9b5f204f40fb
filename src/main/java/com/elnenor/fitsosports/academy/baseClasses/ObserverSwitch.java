/*
 * Routes LiveData emissions to one of sixteen screens, view models or view holders through a
 * single Observer type. Each constructor overload stores its argument as target and fixes a
 * matching switching code from 0 to 15. onChanged branches on that code and casts both the target
 * and the emitted value to the types that branch expects. Both fields are final, so one instance
 * serves the same owner for its whole life, and several branches react to the emission alone while
 * the location branches drive views, toasts, results and view model calls from state objects.
 */
package com.elnenor.fitsosports.academy.baseClasses;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import app.event.Event;
import app.location.LocationCallback;
import app.location.LocationCallbacks;

import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.academy.member.vm.MemberVM;
import com.elnenor.fitsosports.academy.planSelection.data.OpenPreferredPlan;
import com.elnenor.fitsosports.academy.planSelection.view.AcademyPlanSelectionFragment;
import com.elnenor.fitsosports.baseClasses.BaseAppGarraniaActivity;
import com.elnenor.fitsosports.baseClasses.view.BaseRvViewImpl;
import com.elnenor.fitsosports.cart.viewModel.CartViewModel;
import com.elnenor.fitsosports.cartPage.view.MembershipCartActivity;
import com.elnenor.fitsosports.genericErrorBottomSheet.GenericErrorBottomSheet;
import com.elnenor.fitsosports.memberSelection.selectMembers.view.AcademyTrialActivity;
import com.elnenor.fitsosports.memberSelection.selectMembers.viewModel.SelectMembersViewModel;
import com.elnenor.fitsosports.membership.safetyinfo.fragment.SafetyInfoFragment;
import com.elnenor.fitsosports.newbooking.booking.slot.SlotsTabFragment;
import com.elnenor.location.disclaimer.state.LocationPermissionStates;
import com.elnenor.location.disclaimer.view.DeviceLocationDialog;
import com.elnenor.location.disclaimer.view.LocationPermissionActivity;
import com.elnenor.location.disclaimer.viewModel.LocationPermissionViewModel;
import com.elnenor.location.search.view.LocationSearchActivity;
import com.elnenor.location.search.viewModel.LocationSearchViewModel;
import com.elnenor.location.storage.Location;
import com.elnenor.uikit.atom.AlertData;
import com.elnenor.uikit.atom.ZButton;
import com.elnenor.uikit.molecules.VSearchBar;
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewDataType1;
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewType1;
import com.elnenor.uikit.overlay.NitroOverlay;
import com.elnenor.uikit.overlay.NitroOverlayData;
import com.elnenor.uikit.utils.AppResources;
import com.elnenor.uikit.utils.progressView.ZProgressView;
import com.elnenor.uikit.utils.rv.viewrenderer.viewholder.TitleViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import locationsearch.LocationsAdapter;

import searchstate.LocationSearchState;

import ui.callbacks.AdapterRefreshListener;

/**
 * Shared observer that dispatches each change to the owner selected by {@code switching}.
 */
public final class ObserverSwitch implements Observer {
  /**
   * The target cast always matches, because the constructor fixed it. The value cast depends on
   * which LiveData this instance observes, so observing the wrong source throws ClassCastException
   * here.
   */
  @Override
  public void onChanged(final Object o) {
    switch(this.switching) {
      case 0: {
          // Passes both the owner and the event to the static BaseMemberVM.handleEvent, which does
          // the work.
          BaseMemberVM.handleEvent((BaseMemberVM) this.target, (Event) o);
        break;
      }
      case 1: {
          final BaseRVBottomSheet baseRVBottomSheet = (BaseRVBottomSheet) this.target;
          // The emitted value is itself the action: it receives the bottom sheet's adapter and
          // decides how to refresh it.
          final AdapterRefreshListener updateProcessor = (AdapterRefreshListener) o;
          // The second parameter keeps its declared default, false.
          updateProcessor.onAdapterRefresh(((BaseRvViewImpl) baseRVBottomSheet.getBaseRvView()).getRvAdapter(), false);
        break;
      }
      case 2: {
          final MemberVM memberVM = (MemberVM) this.target;
          final Event event = (Event) o;
          final Object data = event.getData();
          // Event data of any other type, or null, leaves plan null, and the emission is ignored.
          OpenPreferredPlan plan = null;
          if(data instanceof OpenPreferredPlan) {
              plan = (OpenPreferredPlan) data;
          }
          if(plan != null) {
              memberVM.handleOpenPreferredPlan(plan);
          }
        break;
      }
      case 3: {
        // The value is unused, so any emission, including null, dismisses the sheet.
        final BottomSheetDialogFragment academyPlanSelectionFragment = (AcademyPlanSelectionFragment) this.target;
        academyPlanSelectionFragment.dismiss();
        break;
      }
      case 4: {
          // Like case 3, any emission finishes the activity whatever the value holds.
          final BaseAppGarraniaActivity baseAppGarraniaActivity = (BaseAppGarraniaActivity) this.target;
          baseAppGarraniaActivity.finish();
        break;
      }
      case 5: {
          ((CartViewModel) this.target).getRefreshCartObserver().onChanged((Event) o);
        break;
      }
      case 6: {
        final MembershipCartActivity membershipCartActivity = (MembershipCartActivity) this.target;
        membershipCartActivity.finish();
        break;
      }

      case 7: {
          final GenericErrorBottomSheet genericErrorBottomSheet = (GenericErrorBottomSheet) this.target;
          // requireView throws IllegalStateException when the fragment has no view, so this branch
          // needs the sheet's view to exist when the value arrives.
          final EmptyViewDataType1 emptyViewDataType1 = (EmptyViewDataType1) o;
          ((EmptyViewType1) genericErrorBottomSheet.requireView().findViewById(R.id.empty_view)).setData(emptyViewDataType1);

        break;
      }
      case 8: {
          final AlertData alertData1 = (AlertData) o;
          // Hands the popup data to AcademyTrialActivity's static handler together with the
          // activity.
          AcademyTrialActivity.handlePopupEvent((AcademyTrialActivity) this.target, alertData1);
        break;
      }
      case 9: {
          ((SelectMembersViewModel) this.target).getAddPreselectedMemberObserver().onChanged((Event) o);
        break;
      }
      case 10: {
          final SafetyInfoFragment safetyInfoFragment = (SafetyInfoFragment) this.target;
          final NitroOverlayData poster = (NitroOverlayData) o;
          // A null poster is ignored. Otherwise the poster is applied only when the cached overlay
          // view is found.
          if(poster != null) {
              final NitroOverlay cachedView = (NitroOverlay) safetyInfoFragment.findCachedView(R.id.nitro_overlay);
              NitroOverlay nitroOverlay = null;
              if(cachedView instanceof NitroOverlay) {
                  nitroOverlay = cachedView;
              }
              if(nitroOverlay != null) {
                  nitroOverlay.setItem(poster);
              }
          }
        break;
      }
      case 11: {
          // The value is unused. The adapter may still be null before the fragment sets it up, and
          // then the emission does nothing.
          final SlotsTabFragment slotsTabFragment = (SlotsTabFragment) this.target;
          final RecyclerView.Adapter adapter = slotsTabFragment.getAdapter();
          if(adapter != null) {
              adapter.notifyDataSetChanged();
          }
          break;
      }
      case 12: {
          // The steps run in order: loading state, then the error override, then location
          // delivery. A later step can undo what an earlier one set on the same emission.
          final DeviceLocationDialog deviceLocationDialogTypeSafe = (DeviceLocationDialog) this.target;
          final LocationPermissionStates location = (LocationPermissionStates) o;
          if(location.isLoading()) {
              ((ZProgressView) deviceLocationDialogTypeSafe.findCachedView(R.id.progress)).setVisibility(View.VISIBLE);
              ((ZButton) deviceLocationDialogTypeSafe.findCachedView(R.id.use_location_button)).setText("");
              ((ZButton) deviceLocationDialogTypeSafe.findCachedView(R.id.use_location_button)).setClickable(false);
          } else {
              ((ZProgressView) deviceLocationDialogTypeSafe.findCachedView(R.id.progress)).setVisibility(View.GONE);
              ((ZButton) deviceLocationDialogTypeSafe.findCachedView(R.id.use_location_button)).setText(AppResources.getString(R.string.turn_on_location));
              ((ZButton) deviceLocationDialogTypeSafe.findCachedView(R.id.use_location_button)).setClickable(true);
          }
          // The XOR with true negates isEmpty, so a non-empty error message runs this block. It
          // runs after the loading block and forces the idle UI even when isLoading is also true.
          // It then shows a toast through getContext() and dismisses getDialog() if present.
          if(TextUtils.isEmpty((CharSequence)location.getErrorMessage()) ^ true) {
              ((ZProgressView) deviceLocationDialogTypeSafe.findCachedView(R.id.progress)).setVisibility(View.GONE);
              ((ZButton) deviceLocationDialogTypeSafe.findCachedView(R.id.use_location_button)).setText(AppResources.getString(R.string.turn_on_location));
              ((ZButton) deviceLocationDialogTypeSafe.findCachedView(R.id.use_location_button)).setClickable(true);
              Toast.makeText(deviceLocationDialogTypeSafe.getContext(), (CharSequence) location.getErrorMessage(), Toast.LENGTH_LONG).show();
              final Dialog dialog = deviceLocationDialogTypeSafe.getDialog();
              if(dialog != null) {
                  dialog.dismiss();
              }
          }
          // getFetchDetails may be null, and Boolean.TRUE.equals treats null as false.
          if(Boolean.TRUE.equals(location.getFetchDetails()) && location.getLocation() != null) {
              deviceLocationDialogTypeSafe.deliverLocation(location.getLocation());
          }
          // This is not an else branch. With fetchDetails true and a location present, both
          // deliverLocation and onLocationSelected run; with fetchDetails null, only
          // onLocationSelected runs.
          if(location.getLocation() != null) {
              deviceLocationDialogTypeSafe.onLocationSelected(location.getLocation());
          }
          break;
      }

        case 13: {
          // Mirrors case 12 but finds views through findViewById and shows toasts through the
          // application context.
          final LocationPermissionActivity locationPermissionActivityTypeSafe = (LocationPermissionActivity) this.target;
          final LocationPermissionStates state = (LocationPermissionStates) o;
        {
          if(state.isLoading()) {
              ((ZButton) locationPermissionActivityTypeSafe.findViewById(R.id.use_location_button)).setText("");
              locationPermissionActivityTypeSafe.findViewById(R.id.progress).setVisibility(View.VISIBLE);
              locationPermissionActivityTypeSafe.findViewById(R.id.use_location_button).setClickable(false);
          } else {
              locationPermissionActivityTypeSafe.findViewById(R.id.progress).setVisibility(View.GONE);
              ((ZButton) locationPermissionActivityTypeSafe.findViewById(R.id.use_location_button)).setText(AppResources.getString(R.string.detect_current_location));
              locationPermissionActivityTypeSafe.findViewById(R.id.use_location_button).setClickable(true);
          }
          // Same negated-empty test as case 12. Here an error only resets the button and shows a
          // toast, and nothing is dismissed.
          if(TextUtils.isEmpty((CharSequence)state.getErrorMessage()) ^ true) {
              locationPermissionActivityTypeSafe.findViewById(R.id.progress).setVisibility(View.GONE);
              ((ZButton) locationPermissionActivityTypeSafe.findViewById(R.id.use_location_button)).setText(AppResources.getString(R.string.detect_current_location));
              locationPermissionActivityTypeSafe.findViewById(R.id.use_location_button).setClickable(true);
              Toast.makeText(locationPermissionActivityTypeSafe.getApplicationContext(), (CharSequence) state.getErrorMessage(), Toast.LENGTH_LONG).show();
          }
          // Exactly one path runs per location. Example: fetchDetails true sends the location to
          // deliverLocationResult, while fetchDetails null or false asks the view model to load
          // its details, if the view model exists.
          if(Boolean.TRUE.equals(state.getFetchDetails()) && state.getLocation() != null) {
              locationPermissionActivityTypeSafe.deliverLocationResult(state.getLocation());
          } else if(state.getLocation() != null) {
              final LocationPermissionViewModel viewModel = locationPermissionActivityTypeSafe.getViewModel();
              if(viewModel != null) {
                  viewModel.loadLocationDetails(state.getLocation());
              }
          }
          // Separate from the error message, so one emission can show two toasts.
          final String toastMessage = state.getToastMessage();
          if(toastMessage != null) {
              Toast.makeText(locationPermissionActivityTypeSafe.getApplicationContext(), (CharSequence) toastMessage, Toast.LENGTH_LONG).show();
          }
        }
        break;
      }

        case 14: {
            // Drives the search screen from one state object: loaders, result lists, adapter,
            // selection outcome, overlay and toast, in that order.
            final LocationSearchActivity locationSearchActivityTypeSafe = (LocationSearchActivity) this.target;
            final LocationSearchState state = (LocationSearchState) o;
        {
            final VSearchBar searchBar = (VSearchBar) locationSearchActivityTypeSafe.findCachedView(R.id.search_bar);
            // The chained assignment stores the flag on the search bar and keeps it locally for
            // the progress bar. refreshViews then runs with the new value.
            final boolean searchLoading = searchBar.isLoading = state.isSearchLoading;
            ((ProgressBar) searchBar.findCachedView(R.id.progress_bar)).setVisibility(searchLoading ? View.VISIBLE : View.GONE);
            searchBar.refreshViews();
            if(state.isFetchingCurrentLocation) {
                ((ZProgressView) locationSearchActivityTypeSafe.findCachedView(R.id.progress_current_location)).setVisibility(View.VISIBLE);
            } else {
                ((ZProgressView) locationSearchActivityTypeSafe.findCachedView(R.id.progress_current_location)).setVisibility(View.GONE);

            }
            // Hidden first on every emission, and shown again only for an empty search result
            // below.
            locationSearchActivityTypeSafe.findCachedView(R.id.no_location_found).setVisibility(View.GONE);
            boolean refreshData = false;
            // Nearby results are copied only once, while isFetchPending is still false. Once the
            // flag is set, later nearby-only states leave nearbyLocations untouched.
            if(state.isNearbyResult && !locationSearchActivityTypeSafe.isFetchPending) {
                locationSearchActivityTypeSafe.isFetchPending = true;
                locationSearchActivityTypeSafe.nearbyLocations.clear();
                locationSearchActivityTypeSafe.nearbyLocations.addAll(state.locations);
                refreshData = true;
            }
            // Recent results follow the same one-time rule, guarded by isDeviceLocationPrompted.
            if(state.isRecentResult && !locationSearchActivityTypeSafe.isDeviceLocationPrompted) {
                locationSearchActivityTypeSafe.isDeviceLocationPrompted = true;
                locationSearchActivityTypeSafe.recentLocations.clear();
                locationSearchActivityTypeSafe.recentLocations.addAll(state.locations);
                refreshData = true;
            }
            // The merged list puts recent entries first, then nearby ones. Example: 2 recent and 3
            // nearby give 5 rows, with recent entries at positions 0 and 1.
            if(refreshData) {
                locationSearchActivityTypeSafe.locations.clear();
                locationSearchActivityTypeSafe.locations.addAll(locationSearchActivityTypeSafe.recentLocations);
                locationSearchActivityTypeSafe.locations.addAll(locationSearchActivityTypeSafe.nearbyLocations);
                // A search result gets its own adapter below, so the merged adapter is set only
                // when this state isn't a search result.
                if(!state.isSearchResult) {
                    locationSearchActivityTypeSafe.setLocationAdapter(new LocationsAdapter(locationSearchActivityTypeSafe.locations));
                }
            }
            if(state.isSearchResult) {
                if(Boolean.TRUE.equals(state.noResults)) {
                    locationSearchActivityTypeSafe.findCachedView(R.id.no_location_found).setVisibility(View.VISIBLE);
                }
                locationSearchActivityTypeSafe.setLocationAdapter(new LocationsAdapter(state.locations));
                ((LinearLayout) locationSearchActivityTypeSafe.findCachedView(R.id.use_location_layout)).setVisibility(View.GONE);
            }
            // Selection wins over detail loading. The location is saved, the static listener is
            // told, and the result is returned under LOCATION_INTENT_EXTRA before the activity
            // finishes.
            final Location l;
            if(state.isLocationSelected && (l = state.location) != null) {
                LocationSearchViewModel viewModel = locationSearchActivityTypeSafe.viewModel;
                if(viewModel != null) {
                    viewModel.addLocation(l);
                }
                final LocationCallback communicator = LocationCallbacks.listener;
                if (communicator != null) communicator.onLocationChanged(l);
                final Intent intent = new Intent();
                intent.putExtra("LOCATION_INTENT_EXTRA", l);
                locationSearchActivityTypeSafe.setResult(Activity.RESULT_OK, intent);
                locationSearchActivityTypeSafe.finish();
            } else if(locationSearchActivityTypeSafe.isLocationLoaded) {
                final Location selected = state.location;
                if(selected != null) {
                    final LocationSearchViewModel viewModel = locationSearchActivityTypeSafe.viewModel;
                    if(viewModel != null) {
                        viewModel.getLocationDetails(selected);
                    }
                }
            }
            // When both flags are set, the merged list is rebuilt whatever the one-time guards
            // say. That can rebuild it a second time in the same emission, after the step above.
            if(state.isNearbyResult && state.isRecentResult && !state.isSearchResult) {
                locationSearchActivityTypeSafe.locations.clear();
                locationSearchActivityTypeSafe.locations.addAll(locationSearchActivityTypeSafe.recentLocations);
                locationSearchActivityTypeSafe.locations.addAll(locationSearchActivityTypeSafe.nearbyLocations);
                locationSearchActivityTypeSafe.setLocationAdapter(new LocationsAdapter(locationSearchActivityTypeSafe.locations));
            }
            final NitroOverlayData nitroOverlayData = state.overlayData;
            // The overlay replaces the list only when overlay data is present and its height is
            // non-zero. Otherwise the list is shown and the overlay hidden.
            if(nitroOverlayData != null && nitroOverlayData.getHeight() != 0) {
                locationSearchActivityTypeSafe.nitroOverlay.setVisibility(View.VISIBLE);
                ((RecyclerView)locationSearchActivityTypeSafe.findCachedView(R.id.recycler_view)).setVisibility(View.GONE);
                locationSearchActivityTypeSafe.nitroOverlay.setItem(state.overlayData);
            } else {
                locationSearchActivityTypeSafe.nitroOverlay.setVisibility(View.GONE);
                ((RecyclerView)locationSearchActivityTypeSafe.findCachedView(R.id.recycler_view)).setVisibility(View.VISIBLE);
            }
            final String toastMessage = state.toastMessage;
            if(toastMessage != null) {
                Toast.makeText(locationSearchActivityTypeSafe.getApplicationContext(), (CharSequence) toastMessage, Toast.LENGTH_LONG).show();
            }
        }
        break;
    }
        // Handles switching 15, the only other value the constructors set. The value must be
        // non-null, because !hide unboxes it.
        default: {
          final TitleViewHolder titleViewHolderTypeSafe = (TitleViewHolder) this.target;
          final Boolean hide = (Boolean) o;
          // The fade transition starts before the visibility change, so the show or hide of the
          // see-all button animates.
          TransitionManager.beginDelayedTransition((LinearLayout) titleViewHolderTypeSafe.itemView.findViewById(R.id.root), new Fade());
          ((ZButton)titleViewHolderTypeSafe.itemView.findViewById(R.id.seeAllTV)).setVisibility(!hide ? View.VISIBLE : View.GONE);
        break;
      }
    }
  }
  /**
   * Set only by the constructor overload that was called, from 0 to 15, and it picks the branch in
   * onChanged.
   */
  public final int switching;

  /**
   * The owner that the chosen branch casts and acts on. Its runtime type always matches the code
   * in switching.
   */
  public final Object target;

    /**
     * Each overload pairs one owner type with one code. Adding an owner means a new overload with
     * an unused code and a matching case in onChanged.
     */
    public ObserverSwitch(BaseMemberVM baseMemberVM) {
        this.switching = 0;
        this.target = baseMemberVM;
    }

    public ObserverSwitch(BaseRVBottomSheet baseRVBottomSheet){
        this.switching = 1;
        this.target = baseRVBottomSheet;
    }

    public ObserverSwitch(MemberVM memberVM){
        this.switching = 2;
        this.target = memberVM;
    }

    public ObserverSwitch(AcademyPlanSelectionFragment academyPlanSelectionFragment){
        this.switching = 3;
        this.target = academyPlanSelectionFragment;
    }

    public ObserverSwitch(BaseAppGarraniaActivity baseAppGarraniaActivity){
        this.switching = 4;
        this.target = baseAppGarraniaActivity;
    }

    public ObserverSwitch(CartViewModel cartViewModel) {
        this.switching = 5;
        this.target = cartViewModel;
    }

    public ObserverSwitch(MembershipCartActivity membershipCartActivity) {
        this.switching = 6;
        this.target = membershipCartActivity;
    }

    public ObserverSwitch(GenericErrorBottomSheet genericErrorBottomSheet) {
        this.switching = 7;
        this.target = genericErrorBottomSheet;
    }

    public ObserverSwitch(AcademyTrialActivity academyTrialActivity) {
        this.switching = 8;
        this.target = academyTrialActivity;
    }

    public ObserverSwitch(SelectMembersViewModel selectMembersViewModel) {
        this.switching = 9;
        this.target = selectMembersViewModel;
    }

    public ObserverSwitch(SafetyInfoFragment safetyInfoFragment) {
        this.switching = 10;
        this.target = safetyInfoFragment;
    }

    public ObserverSwitch(SlotsTabFragment slotsTabFragment) {
        this.switching = 11;
        this.target = slotsTabFragment;
    }

    public ObserverSwitch(DeviceLocationDialog deviceLocationDialog) {
        this.switching = 12;
        this.target = deviceLocationDialog;
    }

    public ObserverSwitch(LocationPermissionActivity locationPermissionActivity) {
        this.switching = 13;
        this.target = locationPermissionActivity;
    }

    public ObserverSwitch(LocationSearchActivity locationSearchActivity) {
        this.switching = 14;
        this.target = locationSearchActivity;

    }

    /**
     * Code 15 has no case label of its own and is served by the default branch.
     */
    public ObserverSwitch(TitleViewHolder titleViewHolder) {
        this.switching = 15;
        this.target = titleViewHolder;
    }

}
