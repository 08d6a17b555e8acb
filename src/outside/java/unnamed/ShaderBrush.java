/*
 * Brush that returns the same wrapped Shader for every requested size.
 */
package unnamed;

import android.graphics.Shader;

/**
 * Shader-backed [dw4] for [android.graphics.Shader].
 */
public final class ShaderBrush extends dw4 {
	public final Shader shader;

	public ShaderBrush(final Shader shader) {
		this.shader = shader;
	}

	@Override
	public Shader b(final long size) {
		return this.shader;
	}
}
