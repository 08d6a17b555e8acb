/*
 * Renders one of three composable bodies chosen by the case byte, and reuses the same seven
 * constructor slots with different types in each case. Case 1 remembers a ChainLambda for a
 * DisposableEffect, filters a list of ChainItem values and nests them around a starting
 * ContentChain before rendering it. Case 0 walks RowItems.items and any other case walks
 * LinkItems.items. Both keep only the items the key set allows, separate them with dividers and
 * give each known item its control plus a remembered SettingsUpdateFunction whose byte selects how
 * the new value is applied. Every case returns Unit and skips its body when the composer allows
 * it.
 */
package unnamed;

import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * The MJPEG screen's automation rows (case 0, RowSettings) and web-page rows (the other case,
 * LinkSettings), each saved through SettingsUpdateFunction, and the content chain of case 1.
 */
public final class RowContentLambda implements Function3 {

	/**
	 * Selects the body in invoke: 1 for the chain, 0 for the row list and any other value for the
	 * link list.
	 */
	public final byte caseIndex;
	/**
	 * Item filter for the two list cases, where null keeps every item and a set keeps only the
	 * items it contains; case 1 uses it only as one remember key.
	 */
	public final Set enabledKeys;
	/**
	 * Holds RowSettings, LinkSettings or, in case 1, the DisposableEffect key; the remaining
	 * Object fields also change type per case, so the casts in invoke must match the case byte.
	 */
	public final Object settings;
	public final Object scope;
	public final Object state;
	public final Object callback;
	public final Object label;

	public RowContentLambda(Set set, Object settings, Object scope, Object state, Object callback, Object label, byte caseIndex) {
		this.caseIndex = caseIndex;
		this.enabledKeys = set;
		this.settings = settings;
		this.scope = scope;
		this.state = state;
		this.callback = callback;
		this.label = label;
	}

	@Override
	public Object invoke(Object rowScope, Object composerArg, Object changedArg) {
		byte kind = this.caseIndex;
		if(kind==1){
			Set set = (Set) this.scope;
			State composeState = (State) this.state;
			List list = (List) this.callback;
			ContentChain chain = (ContentChain) this.label;
			Composer composer = (Composer) composerArg;
			int changed = (Integer) changedArg;
			// Masked with 17, a changed value of exactly 16 passes false, so shouldExecute may
			// report a skip and skipToGroupEnd runs; any other masked value (0, 1 or 17) passes
			// true and the body runs.
			if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
				Set keys = this.enabledKeys;
				Object key = this.settings;
				// The ChainLambda is rebuilt only when one of its four captured values changes or
				// nothing is remembered yet; otherwise the previous instance is reused.
				boolean changedArgs = composer.changedInstance(keys) | composer.changedInstance(key)
						| composer.changedInstance(set) | composer.changed(composeState);
				Object rememberedValue = composer.rememberedValue();
				if (changedArgs || rememberedValue == ComposerCompanion.Empty) {
					rememberedValue = new ChainLambda(keys, key, set, composeState, (byte) 2);
					composer.updateRememberedValue(rememberedValue);
				}
				// The effect is keyed on the settings object alone, so it is disposed and
				// restarted only when that key changes; a rebuilt lambda with the same key does
				// not restart it.
				EffectsKt.DisposableEffect(key, (Function1) rememberedValue, composer, 0);
				// The replace group brackets a variable number of remembered interceptors, so the
				// group structure stays balanced whatever the list length.
				composer.startReplaceGroup(358947325);
				List list2;
				// Random-access lists are filtered by index through a PredicateHolder sized to the
				// list; other lists go through a set, which drops duplicates and keeps
				// first-occurrence order.
				if (list instanceof RandomAccess) {
					PredicateHolder predicateHolder = new PredicateHolder(list.size());
					ArrayList arrayList = new ArrayList(list.size());
					list2 = arrayList;
					int size = list.size();
					for (int i = 0; i < size; i++) {
						Object item = list.get(i);
						if (predicateHolder.test(item)) {
							arrayList.add(item);
						}
					}
				} else {
					list2 = CollectionsKt.toMutableList((Collection) CollectionsKt.toMutableSet(list));
				}
				// An empty result leaves the starting chain untouched, so that chain is rendered
				// directly.
				if (!list2.isEmpty()) {
					ListIterator listIterator = list2.listIterator(list2.size());
					// Walking backwards makes the first item outermost: for items [A, B] around
					// chain C, B wraps C first and A then wraps that, so rendering enters A, then
					// B, then C.
					while (listIterator.hasPrevious()) {
						ChainItem chainItem = (ChainItem) listIterator.previous();
						// Each interceptor receives the chain as it was before this step, which is
						// the same chain the new ContentChain wraps.
						chain = new ContentChain(chain, ComposableLambdas.remember(-330823412,
								new InterceptorLambda(chainItem, chain, (byte) 6), composer));
					}
				}
				composer.endReplaceGroup();
				chain.render(0, composer);
			} else {
				composer.skipToGroupEnd();
			}
			return Unit.INSTANCE;
		}else if(kind==0){
			RowSettings rowSettings = (RowSettings) this.settings;
			CoroutineScope coroutineScope = (CoroutineScope) this.scope;
			SettingsHolder itemState = (SettingsHolder) this.state;
			Function1 handler = (Function1) this.callback;
			String text = (String) this.label;
			Composer composer = (Composer) composerArg;
			int changed = (Integer) changedArg;
			if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
				// Keeps RowItems.items in their declared order and drops any item absent from a
				// non-null enabledKeys; with a null set every item is kept.
				Iterable iterable = RowItems.items;
				ArrayList arrayList = new ArrayList();
				for (Object element : iterable) {
					PreferenceItem rowItem = (PreferenceItem) element;
					if (this.enabledKeys != null && !this.enabledKeys.contains(rowItem)) {
						continue;
					}
					arrayList.add(element);
				}
				// The index counts shown items to place dividers; a negative index means it
				// overflowed past Integer.MAX_VALUE, and throwIndexOverflow is called.
				int index = 0;
				for (Object element : arrayList) {
					if (index >= 0) {
						PreferenceItem rowItem = (PreferenceItem) element;
						// A movable group keyed by the item lets composition state follow each
						// item when filtering reorders items or removes earlier ones.
						composer.startMovableGroup(-1711504286, rowItem);
						// Dividers go before every item but the first, so three items get two
						// dividers; the first item still opens an empty replace group, so both
						// branches have the same group shape.
						if (index > 0) {
							composer.startReplaceGroup(-1711503463);
							DividerKt.HorizontalDivider(null, 0.0f, 0L, composer, 0, 7);
						} else {
							composer.startReplaceGroup(-1516981540);
						}
						composer.endReplaceGroup();
						// Items are matched against singleton instances with areEqual, and each
						// branch opens its own replace group, so switching kinds does not reuse
						// another kind's slots.
						if (Intrinsics.areEqual(rowItem, CountRowItem.INSTANCE)) {
							composer.startReplaceGroup(-1711499579);
							int count = rowSettings.count;
							// Each branch remembers its own SettingsUpdateFunction, rebuilt only
							// when the scope, holder, handler or text changes; the byte, distinct
							// per branch and 0 to 4 in this list, selects how the control's new
							// value is applied.
							boolean changedArgs = composer.changedInstance(coroutineScope) | composer.changedInstance(itemState)
									| composer.changed(handler) | composer.changed(text);
							Object rememberedValue = composer.rememberedValue();
							if (changedArgs || rememberedValue == ComposerCompanion.Empty) {
								rememberedValue = new SettingsUpdateFunction(coroutineScope, itemState, handler, text, (byte) 0);
								composer.updateRememberedValue(rememberedValue);
							}
							StateFactory.countRow(count, (Function1) rememberedValue, composer, 0);
							composer.endReplaceGroup();
						} else if (Intrinsics.areEqual(rowItem, ColorRowItem.INSTANCE)) {
							composer.startReplaceGroup(-1711494831);
							ValueKey value = rowSettings.color;
							boolean changedArgs = composer.changedInstance(coroutineScope) | composer.changedInstance(itemState)
									| composer.changed(handler) | composer.changed(text);
							Object rememberedValue = composer.rememberedValue();
							if (changedArgs || rememberedValue == ComposerCompanion.Empty) {
								rememberedValue = new SettingsUpdateFunction(coroutineScope, itemState, handler, text, (byte) 1);
								composer.updateRememberedValue(rememberedValue);
							}
							ItemControls.colorControl(value, (Function1) rememberedValue, composer, 0);
							composer.endReplaceGroup();
						} else if (Intrinsics.areEqual(rowItem, CheckedRowItem.INSTANCE)) {
							composer.startReplaceGroup(-1711490668);
							boolean checked = rowSettings.checked;
							boolean changedArgs = composer.changedInstance(coroutineScope) | composer.changedInstance(itemState)
									| composer.changed(handler) | composer.changed(text);
							Object rememberedValue = composer.rememberedValue();
							if (changedArgs || rememberedValue == ComposerCompanion.Empty) {
								rememberedValue = new SettingsUpdateFunction(coroutineScope, itemState, handler, text, (byte) 2);
								composer.updateRememberedValue(rememberedValue);
							}
							ItemChips.checkedChip(checked, (Function1) rememberedValue, composer, 0);
							composer.endReplaceGroup();
						} else if (Intrinsics.areEqual(rowItem, SelectedRowItem.INSTANCE)) {
							composer.startReplaceGroup(-1711486181);
							boolean selected = rowSettings.selected;
							boolean changedArgs = composer.changedInstance(coroutineScope) | composer.changedInstance(itemState)
									| composer.changed(handler) | composer.changed(text);
							Object rememberedValue = composer.rememberedValue();
							if (changedArgs || rememberedValue == ComposerCompanion.Empty) {
								rememberedValue = new SettingsUpdateFunction(coroutineScope, itemState, handler, text, (byte) 3);
								composer.updateRememberedValue(rememberedValue);
							}
							ItemSwitches.selectedSwitch(selected, (Function1) rememberedValue, composer, 0);
							composer.endReplaceGroup();
						} else if (Intrinsics.areEqual(rowItem, ExpandedRowItem.INSTANCE)) {
							composer.startReplaceGroup(-1711481640);
							boolean expanded = rowSettings.expanded;
							boolean changedArgs = composer.changedInstance(coroutineScope) | composer.changedInstance(itemState)
									| composer.changed(handler) | composer.changed(text);
							Object rememberedValue = composer.rememberedValue();
							if (changedArgs || rememberedValue == ComposerCompanion.Empty) {
								rememberedValue = new SettingsUpdateFunction(coroutineScope, itemState, handler, text, (byte) 4);
								composer.updateRememberedValue(rememberedValue);
							}
							ItemSliders.expandedSlider(expanded, (Function1) rememberedValue, composer, 0);
							composer.endReplaceGroup();
						} else {
							composer.startReplaceGroup(-1711478038);
							composer.endReplaceGroup();
						}
						composer.endMovableGroup();
						index++;
					} else {
						CollectionsKt.throwIndexOverflow();
						throw null;
					}
				}
			} else {
				composer.skipToGroupEnd();
			}
			return Unit.INSTANCE;
		}else{
			LinkSettings linkSettings = (LinkSettings) this.settings;
			CoroutineScope coroutineScope = (CoroutineScope) this.scope;
			SettingsHolder itemState = (SettingsHolder) this.state;
			Function1 handler = (Function1) this.callback;
			String text = (String) this.label;
			Composer composer = (Composer) composerArg;
			int changed = (Integer) changedArg;
			if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
				// Same filtering as the row list, applied to LinkItems.items.
				Iterable iterable = LinkItems.items;
				ArrayList arrayList = new ArrayList();
				for (Object element : iterable) {
					PreferenceItem rowItem = (PreferenceItem) element;
					if (this.enabledKeys != null && !this.enabledKeys.contains(rowItem)) {
						continue;
					}
					arrayList.add(element);
				}
				int index = 0;
				for (Object element : arrayList) {
					if (index >= 0) {
						PreferenceItem rowItem = (PreferenceItem) element;
						composer.startMovableGroup(-2027831874, rowItem);
						// Divider placement matches the row list, with none before the first shown
						// link item.
						if (index > 0) {
							composer.startReplaceGroup(-2027830874);
							DividerKt.HorizontalDivider(null, 0.0f, 0L, composer, 0, 7);
						} else {
							composer.startReplaceGroup(1561770607);
						}
						composer.endReplaceGroup();
						if (Intrinsics.areEqual(rowItem, TitleRowItem.INSTANCE)) {
							composer.startReplaceGroup(-2027827339);
							String title = linkSettings.title;
							// Bytes 5 to 8 continue the row list's numbering, so each link control
							// gets its own update behaviour.
							boolean changedArgs = composer.changedInstance(coroutineScope) | composer.changedInstance(itemState)
									| composer.changed(handler) | composer.changed(text);
							Object rememberedValue = composer.rememberedValue();
							if (changedArgs || rememberedValue == ComposerCompanion.Empty) {
								rememberedValue = new SettingsUpdateFunction(coroutineScope, itemState, handler, text, (byte) 5);
								composer.updateRememberedValue(rememberedValue);
							}
							ItemTexts.titleText(title, (Function1) rememberedValue, composer, 0);
							composer.endReplaceGroup();
						} else if (Intrinsics.areEqual(rowItem, UrlRowItem.INSTANCE)) {
							composer.startReplaceGroup(-2027823602);
							String url = linkSettings.url;
							// The URL field receives both the URL and the enabled flag from the
							// same settings object, while its update function is still keyed only
							// on scope, holder, handler and text.
							boolean enabled = linkSettings.enabled;
							boolean changedArgs = composer.changedInstance(coroutineScope) | composer.changedInstance(itemState)
									| composer.changed(handler) | composer.changed(text);
							Object rememberedValue = composer.rememberedValue();
							if (changedArgs || rememberedValue == ComposerCompanion.Empty) {
								rememberedValue = new SettingsUpdateFunction(coroutineScope, itemState, handler, text, (byte) 6);
								composer.updateRememberedValue(rememberedValue);
							}
							ItemFields.urlField(url, enabled, (Function1) rememberedValue, composer, 0);
							composer.endReplaceGroup();
						} else if (Intrinsics.areEqual(rowItem, LeadingIconRowItem.INSTANCE)) {
							composer.startReplaceGroup(-2027818817);
							IconValue leadingIcon = linkSettings.leadingIcon;
							boolean changedArgs = composer.changedInstance(coroutineScope) | composer.changedInstance(itemState)
									| composer.changed(handler) | composer.changed(text);
							Object rememberedValue = composer.rememberedValue();
							if (changedArgs || rememberedValue == ComposerCompanion.Empty) {
								rememberedValue = new SettingsUpdateFunction(coroutineScope, itemState, handler, text, (byte) 7);
								composer.updateRememberedValue(rememberedValue);
							}
							ItemChips.leadingIconChip(leadingIcon, (Function1) rememberedValue, composer, 0);
							composer.endReplaceGroup();
						} else if (Intrinsics.areEqual(rowItem, TrailingIconRowItem.INSTANCE)) {
							composer.startReplaceGroup(-2027814560);
							IconValue trailingIcon = linkSettings.trailingIcon;
							boolean changedArgs = composer.changedInstance(coroutineScope) | composer.changedInstance(itemState)
									| composer.changed(handler) | composer.changed(text);
							Object rememberedValue = composer.rememberedValue();
							if (changedArgs || rememberedValue == ComposerCompanion.Empty) {
								rememberedValue = new SettingsUpdateFunction(coroutineScope, itemState, handler, text, (byte) 8);
								composer.updateRememberedValue(rememberedValue);
							}
							ItemControls.trailingIconControl(trailingIcon, (Function1) rememberedValue, composer, 0);
							composer.endReplaceGroup();
						} else {
							// An unmatched link item adds only empty groups.
							composer.startReplaceGroup(-2027811113);
							composer.endReplaceGroup();
						}
						composer.endMovableGroup();
						index++;
					} else {
						CollectionsKt.throwIndexOverflow();
						throw null;
					}
				}
			} else {
				composer.skipToGroupEnd();
			}
			return Unit.INSTANCE;
		}
	}

}
