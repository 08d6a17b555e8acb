/*
 * Sends each emitted value to one fixed action picked by kind, casting target to the type that
 * action needs. Kinds 0 to 7 each have their own branch, and kind 4 goes through refresh. Any
 * other kind casts the value to String and sets target's T to false.
 */
package unnamed

import android.os.Build
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import kotlinx.coroutines.flow.FlowCollector

class ActionCollector(
	private val target: Any?,
	private val kind: Byte,
) : FlowCollector<Any?> {

	suspend fun refresh() {
		val owner = target as ar0
		if (owner.r.I() !is gg1) {
			owner.e(true)
		}
	}

	override suspend fun emit(value: Any?) {
		when (kind.toInt()) {
			0 -> {
				val view = target as j12
				// e3.y runs only on API level 34 and above; older devices do nothing for this
				// kind.
				if (Build.VERSION.SDK_INT >= 34) {
                    e3.y(
                        view.M(),
                        view.l as View
                    )
				}
			}

			1 -> {
                (target as j12).Z()
			}

			2 -> {
				val vq = value as vq
				val animatable = target as of
				val converted = dr.a.a(vq.c)
				animatable.e(converted)
			}

			3 -> {
				val info = value as CursorAnchorInfo
				val editor =
					(target as jp0).c
				editor.W().updateCursorAnchorInfo(
					editor.l as View,
					info
				)
			}

			4 -> {
                refresh()
			}

			5 -> {
				val owner =
					target as sz3
				val element: Any = value ?: b52.o
				owner.o.j(element)
			}

			6 -> {
				val number = (value as Number).toFloat()
				val z73 = target as z73
				z73.m.g(number)
			}

			7 -> {
				val interaction =
					value as o32
				val nq =
					target as nq3
				// wy3 or wj1 raise the count and xy3, xj1 or vy3 lower it; e.g. two wy3 then one
				// xy3 leave f() one above its start.
				if (interaction is wy3 || interaction is wj1) {
					nq.g(nq.f() + 1)
				} else if (interaction is xy3
					|| interaction is xj1
					|| interaction is vy3
				) {
					nq.g(nq.f() - 1)
				}
			}

			else -> {
				val text = value as String
                (target as fh5).T.setValue(false)
			}
		}
	}

}
