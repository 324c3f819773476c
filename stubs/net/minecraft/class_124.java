// Stand-in for the game's text formatting codes: the seven colours the mod offers.
package net.minecraft;

public enum class_124 {
    field_1061(0xFF5555),
    field_1065(0xFFAA00),
    field_1054(0xFFFF55),
    field_1075(0x55FFFF),
    field_1060(0x55FF55),
    field_1068(0xFFFFFF),
    field_1076(0xFF55FF);

    private final Integer color;

    class_124(Integer color) {
        this.color = color;
    }

    public Integer method_532() {
        return color;
    }
}
