/*
 * Builds two parallel lists of operations: path operations (f_2) that replay onto an android Path,
 * and shadow operations (g_2) that replay onto a Canvas through a ShadowRenderer. Each arc added
 * by a or line added by m appends to both lists and moves the current point (c, d) and the current
 * shadow angle e. Before a shadow operation is appended, b inserts a zero-radius corner arc at the
 * current point that turns from the old shadow angle to the new one. o clears both lists and sets
 * a new start, d replays the path operations, and f closes the final turn and bundles the shadow
 * list into one operation.
 */
package com.google.android.material.p;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * A class for creating two paths in parallel. One is meant for drawing the shape of a material
 * component. The other is meant for drawing shadows as if they were cast from another material
 * component.
 */
public class m {

  /**
   * Returned by e(); o sets it back to false.
   */
  private boolean i;

  /**
   * Current point, moved to the end of each arc or line and read through i() and j().
   */
  @Deprecated public float c;
  @Deprecated public float d;

  /**
   * Start point set by o and read through k() and l().
   */
  @Deprecated public float a;
  @Deprecated public float b;

  /**
   * e is the current shadow angle in degrees; f is the end shadow angle set by o, which f() turns
   * to before bundling the shadows.
   */
  @Deprecated public float e;
  @Deprecated public float f;

  /**
   * g holds path operations and h holds shadow operations, each in the order they were added.
   */
  private final List<f_2> g = new ArrayList<>();
  private final List<g_2> h = new ArrayList<>();

  public m() {
    // Starts at the origin with start and end shadow angles of 270 and both lists empty.
    n(0, 0);
  }

  /** Adds an arc with the given bounds and angles to the paths. */
  public void a(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
    d_2 arcOperation = new d_2(left, top, right, bottom);
    arcOperation.s(startAngle);
    arcOperation.t(sweepAngle);
    g.add(arcOperation);
    b arcShadowOperation = new b(arcOperation);
    // A negative sweep rotates both shadow angles by 180; for example start 0 and sweep -90 give
    // end -90, shadow start 180 and shadow end (-90 + 180) % 360 = 90.
    boolean shiftAngles = sweepAngle < 0;
    float endAngle = startAngle + sweepAngle;
    float shadowStartAngle = shiftAngles ? (startAngle + 180) % 360 : startAngle;
    float shadowEndAngle = shiftAngles ? (endAngle + 180) % 360 : endAngle;
    c(arcShadowOperation, shadowStartAngle, shadowEndAngle);

    // The new current point is on the ellipse at endAngle: for bounds 0,0,100,100 with start 0 and
    // sweep 90, x = 50 + 50 * cos 90° = 50 and y = 50 + 50 * sin 90° = 100.
    float newCurrentX = (left + right) * 0.5f + ((right - left) / 2f) * (float) Math.cos(Math.toRadians(endAngle));
    r(newCurrentX);
    float newCurrentY = (top + bottom) * 0.5f + ((bottom - top) / 2f) * (float) Math.sin(Math.toRadians(endAngle));
    s(newCurrentY);
  }

  /** Applies the path operations to the given path. */
  public void d(Matrix transform, Path path) {
    // Operations are replayed in the order they were added, each extending the same path.
    for (int i = 0, size = g.size(); i < size; ++i) {
      g.get(i).a(transform, path);
    }
  }

  /** Adds a straight line for from the current point to the given point. */
  public void m(float x, float y) {
    e_2 operation = new e_2();
    operation.b = x;
    operation.c = y;
    g.add(operation);
    // The shadow captures the current point before r and s move it, so it keeps the line's start.
    c shadowOperation = new c(operation, i(), j());
    // The line's angle plus 270 is both the angle to turn to and the new shadow angle; a line from
    // (0,0) to (10,0) has angle 0, giving 270.
    c(shadowOperation, shadowOperation.c() + 270, shadowOperation.c() + 270);
    r(x);
    s(y);
  }

  /** Moves the the given point (no lines are drawn). */
  public void n(float x, float y) {
    // A move is a full reset with start angle 270 and sweep 0, so it also discards earlier
    // operations.
    o(x, y, 270, 0);
  }

  /** Resets the paths to the given starting point and angles. */
  public void o(float startX, float startY, float startAngle, float sweepAngle) {
    t(startX);
    u(startY);
    r(startX);
    s(startY);
    p(startAngle);
    q((startAngle + sweepAngle) % 360);
    g.clear();
    h.clear();
    i = false;
  }

  /**
   * Adds a corner arc that turns the shadow from the current angle to nextShadowAngle, only when
   * that turn is at most 180 degrees.
   */
  private void b(float nextShadowAngle) {
    if (g() == nextShadowAngle) {
      return;
    }

    // Example: from 270 to 0 gives (0 - 270 + 360) % 360 = 90, so a 90 degree arc is added; from 0
    // to 270 gives 270, which returns and leaves e unchanged.
    float sweepAngle = (nextShadowAngle - g() + 360) % 360;
    if (sweepAngle > 180) {
      return;
    }

    float startAngle = g();
    float endAngle = nextShadowAngle;

    // Zero-size bounds at the current point, so the corner has no radius.
    d_2 arc = new d_2(i(), j(), i(), j());
    arc.s(startAngle);
    arc.t(sweepAngle);
    h.add(new b(arc));
    p(endAngle);
  }

  /**
   * The turn must come before the operation is appended, and the angle is set last, so the next
   * turn starts from nextCurrentAngle.
   */
  private void c(g_2 operation, float nextShadowAngle, float nextCurrentAngle) {
    b(nextShadowAngle);
    h.add(operation);
    p(nextCurrentAngle);
  }

  /**
   * Creates a {@link g_2} which draws the shadow paths that have been created by this builder.
   */
  @NonNull
  g_2 f(final Matrix transform) {
    // Turns to the end shadow angle first, so the shadow list is closed before it is copied.
    b(h());
    // Ensure our list of operations isn't modified while the operation is being executed by copying
    // it.
    final List<g_2> shadows = new ArrayList<>(h);
    // The returned operation uses this copy of the transform taken now and ignores the transform
    // passed to its a.
    final Matrix copy = new Matrix(transform);
    return new g_2() {
      @Override
      public void a(
          Matrix transform, com.google.android.material.shadow.ShadowRenderer shadowRenderer, int shadowElevation, Canvas canvas) {
        for (g_2 operation : shadows) {
          operation.a(copy, shadowRenderer, shadowElevation, canvas);
        }
      }
    };
  }

  private float g() {
    return this.e;
  }

  private void p(float value) {
    this.e = value;
  }

  float i() {
    return this.c;
  }

  private void r(float value) {
    this.c = value;
  }

  float j() {
    return this.d;
  }

  private void s(float value) {
    this.d = value;
  }

  private float h() {
    return this.f;
  }

  private void q(float value) {
    this.f = value;
  }

  float k() {
    return this.a;
  }

  private void t(float value) {
    this.a = value;
  }

  float l() {
    return this.b;
  }

  private void u(float value) {
    this.b = value;
  }

  boolean e() {
    return i;
  }

  /** An operation to be run on a {@link Path}. */
  public static abstract class f_2 {
    /**
     * Scratch matrix per operation, overwritten with the inverse transform on each call to a.
     */
    protected final Matrix a = new Matrix();

    public abstract void a(Matrix transform, Path path);
  }

  public static class d_2 extends f_2 {

    /**
     * One RectF shared by every d_2, refilled before each arcTo.
     */
    private static final RectF h = new RectF();
    /**
     * b, c, d and e are left, top, right and bottom; f is the start angle and g the sweep angle.
     */
    @Deprecated public float b;
    @Deprecated public float c;
    @Deprecated public float d;
    @Deprecated public float e;
    @Deprecated public float f;
    @Deprecated public float g;

    public d_2(float left, float top, float right, float bottom) {
      q(left);
      u(top);
      r(right);
      p(bottom);
    }

    private float j() {
      return this.e;
    }

    private void p(float value) {
      this.e = value;
    }

    private float k() {
      return this.b;
    }

    private void q(float value) {
      this.b = value;
    }

    private float l() {
      return this.d;
    }

    private void r(float value) {
      this.d = value;
    }

    private float m() {
      return this.f;
    }

    private void s(float value) {
      this.f = value;
    }

    private float n() {
      return this.g;
    }

    private void t(float value) {
      this.g = value;
    }

    private float o() {
      return this.c;
    }

    private void u(float value) {
      this.c = value;
    }

    @Override
    public void a(@NonNull Matrix transform, @NonNull Path path) {
      Matrix inverse = this.a;
      // The path is moved back into untransformed space so the arc can be added in builder
      // coordinates, then transformed back.
      transform.invert(inverse);
      path.transform(inverse);
      h.set(k(), o(), l(), j());
      // With forceMoveTo false, arcTo joins the arc to the path's last point with a line.
      path.arcTo(h, m(), n(), false);
      path.transform(transform);
    }
  }

  public static class e_2 extends f_2 {
    /**
     * b and c are the line's end point.
     */
    private float b;
    private float c;

    @Override
    public void a(@NonNull Matrix transform, @NonNull Path path) {
      Matrix inverse = this.a;
      transform.invert(inverse);
      path.transform(inverse);
      path.lineTo(b, c);
      path.transform(transform);
    }
  }

  /** An operation that draws a shadow that may be applied to a {@link Canvas}. */
  abstract static class g_2 {

    /**
     * A new Matrix is the identity, so b draws with no transform.
     */
    static final Matrix a = new Matrix();

    public abstract void a(
        Matrix transform, com.google.android.material.shadow.ShadowRenderer shadowRenderer, int shadowElevation, Canvas canvas);

    public final void b(com.google.android.material.shadow.ShadowRenderer shadowRenderer, int shadowElevation, Canvas canvas) {
      a(a, shadowRenderer, shadowElevation, canvas);
    }
  }

  static class b extends g_2 {

    private final d_2 b;

    public b(d_2 arcOperation) {
      this.b = arcOperation;
    }

    @Override
    public void a(
        Matrix transform,
        @NonNull com.google.android.material.shadow.ShadowRenderer shadowRenderer,
        int shadowElevation,
        @NonNull Canvas canvas) {
      float startAngle = b.m();
      // Reads the arc's bounds and angles from the shared d_2, so later changes to it show here.
      float sweepAngle = b.n();
      shadowRenderer.drawCornerShadow(
          canvas, transform, new RectF(b.k(), b.o(), b.l(), b.j()), shadowElevation, startAngle, sweepAngle);
    }
  }

  static class c extends g_2 {

    private final e_2 b;
    /**
     * c and d are the line's start point.
     */
    private final float c;
    private final float d;

    public c(e_2 lineOperation, float startX, float startY) {
      this.b = lineOperation;
      this.c = startX;
      this.d = startY;
    }

    @Override
    public void a(
        Matrix transform, @NonNull com.google.android.material.shadow.ShadowRenderer shadowRenderer, int shadowElevation, @NonNull Canvas canvas) {
      float deltaY = b.c - d;
      float deltaX = b.b - c;
      // The edge is laid flat along x with length hypot(dx, dy), then translated to the start and
      // rotated by c(); from (0,0) to (3,4) it has length 5 and an angle of about 53.13 degrees.
      RectF edgeBounds = new RectF(0, 0, (float) Math.hypot(deltaX, deltaY), 0);
      Matrix edgeTransform = new Matrix(transform);
      edgeTransform.preTranslate(c, d);
      edgeTransform.preRotate(c());

      shadowRenderer.drawEdgeShadow(canvas, edgeTransform, edgeBounds, shadowElevation);
    }

    /**
     * atan returns -90 to 90, so lines pointing left and right get the same angle; when dx is zero
     * the float division is infinite and atan gives ±90.
     */
    float c() {
      return (float)
          Math.toDegrees(Math.atan((b.c - d) / (b.b - c)));
    }
  }
}
