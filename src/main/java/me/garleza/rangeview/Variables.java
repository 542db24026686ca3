/*
 * Plain mutable holder for a range control's settings and interaction state: the min/max bounds
 * and the selected from/to values, display colors, touch and drag tracking, a lock flag and a
 * transition value. Each field has only a package-private getter and setter, so every piece of
 * code holding the same instance reads and writes shared state. No setter validates, so keeping
 * min <= from <= to <= max is up to the callers.
 */
package me.garleza.rangeview;

class Variables {

    private float boxWidth;
    private String template;

    private boolean reactive;
    /**
     * Defaults select the whole range: bounds 0..100 with from at 0 and to at 100.
     */
    private int min = 0;
    private int max = 100;
    private int from = 0;
    private int to = 100;

    /**
     * Colors are Android packed ARGB ints (0xAARRGGBB), so the top byte is alpha, and the
     * secondary and shadow defaults are partly transparent.
     */
    private int fontColor = 0xffffffff;
    private int primaryColor = 0xff3f51b5;
    private int secondaryColor = 0x10000000;
    private int shadowColor = 0x55000000;

    private boolean drag;
    private int touchBox;
    private float touchX;
    private float touchDX;

    private boolean locked;
    private float transition;

    float boxWidth() { return boxWidth; }
    String template() { return template; }

    boolean isReactive() { return reactive; }
    int min() { return min; }
    int max() { return max; }
    int from() { return from; }
    int to() { return to; }

    int fontColor() { return fontColor; }
    int primaryColor() { return primaryColor; }
    int secondaryColor() { return secondaryColor; }
    int shadowColor() { return shadowColor; }

    boolean drag() { return drag; }
    int touchBox() { return touchBox; }
    float touchX() { return touchX; }
    float touchDX() { return touchDX; }

    boolean locked() { return locked; }
    float transition() { return transition; }

    void setBoxWidth(float newWidth) { boxWidth = newWidth; }
    void setTemplate(String newTemplate) { template = newTemplate; }

    void setReactive(boolean newReactive) { reactive = newReactive; }
    void setMin(int newMin) { min = newMin; }
    void setMax(int newMax) { max = newMax; }
    void setFrom(int newFrom) { from = newFrom; }
    void setTo(int newTo) { to = newTo; }

    void setFontColor(int newFontColor) { fontColor = newFontColor; }
    void setPrimaryColor(int newPrimaryColor) { primaryColor = newPrimaryColor; }
    void setSecondaryColor(int newSecondaryColor) { secondaryColor = newSecondaryColor; }
    void setShadowColor(int newShadowColor) { shadowColor = newShadowColor; }

    void setDrag(boolean newDrag) { drag = newDrag; }
    void setTouchBox(int newTouchBox) { touchBox = newTouchBox; }
    void setTouchX(float newTouchX) { touchX = newTouchX; }
    void setTouchDX(float newTouchDX) { touchDX = newTouchDX; }

    void setLocked(boolean newLocked) { locked = newLocked; }
    void setTransition(float newTransition) { transition = newTransition; }

}
