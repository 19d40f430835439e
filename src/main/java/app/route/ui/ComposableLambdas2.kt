/*
 * Renders one of thirty fixed pieces of screen content through a single invoke method that
 * switches on the index given to the constructor. The content is text labels, vector icons, one
 * spacer and two section headers. The companion holds one shared instance for each index from 0 to
 * 29, so callers choose content by reference instead of building new objects. Every branch casts
 * the first argument to h0.o and the second to Number, then either calls composer.S() or emits its
 * content, and returns the same value read from z6.A_2.a. Four branches build their vector icon
 * from path commands on first use and store it in a static field of another class, so later calls
 * reuse it.
 */
package app.route.ui

import alarm.AlarmIcons
import app.routes.ui.RouteUiUtils
import app.tasks.ComposeUtils
import functions.ComposeLambda2
import graphics.ColorValues
import graphics.SolidBrush
import helpers.StringBuilderHelper
import layout.Arrangements
import layout.ColumnPolicies
import layout.Padding
import layout.SpacerBox
import maps.MapIcons
import material.AppColors
import material.AppIcon
import material.AppText
import material.AppTypography
import material.ColorLocals
import material.MaterialDefaults
import material.TypographyLocals
import node.NodeUpdaters
import notify.NotificationIcons
import store.DataStoreFactory
import tokens.ColorTokens
import ui.AlignmentValues
import ui.ModifierCompanion
import ui.ModifierMaterializer
import vector.PathCommands
import vector.VectorBuilder
import vector.VectorDefaults

/**
 * Composable lambdas selected by [index]. Each one skips its content when the
 * changed flags say nothing changed and the composer allows skipping.
 */
class ComposableLambdas2(index: Int) : ComposeLambda2 {

    /**
     * Branch selector read by invoke. Values 0 through 28 each have their own branch. Any other
     * value, including 29, negatives and anything above 29, falls into the else branch.
     */
    @JvmField
    val index: Int = index

    /**
     * These instances are created once, when the companion initializes, and then shared. Only
     * index 29 among them has no matching case, so SECOND_BACK_ICON always renders through the
     * else branch.
     */
    companion object {
        /**
         * Index 0 renders the plain label "Notify..." with no modifier or style.
         */
        @JvmField
        val NOTIFY_LABEL = ComposableLambdas2(0)

        @JvmField
        val NO_DEPARTURES_LABEL = ComposableLambdas2(1)

        @JvmField
        val PRIMARY_ICON = ComposableLambdas2(2)

        /**
         * Index 3 is one of four branches that build their icon from inline path commands and
         * cache it. The other three are 7, 12 and 14.
         */
        @JvmField
        val NOTIFICATIONS_ICON = ComposableLambdas2(3)

        @JvmField
        val SCHEDULE_ICON = ComposableLambdas2(4)

        @JvmField
        val TRAIN_LOCATIONS_LABEL = ComposableLambdas2(5)

        /**
         * Index 6 is the only branch that emits a spacer instead of text or an icon.
         */
        @JvmField
        val SPACER = ComposableLambdas2(6)

        @JvmField
        val ALARM_ICON = ComposableLambdas2(7)

        /**
         * Indices 8 and 9 run the same column-node sequence and differ only in the header string.
         */
        @JvmField
        val CONNECTIONS_HEADER = ComposableLambdas2(8)

        @JvmField
        val TRANSFERS_HEADER = ComposableLambdas2(9)

        @JvmField
        val SECONDARY_ICON = ComposableLambdas2(10)

        @JvmField
        val TRY_PREMIUM_LABEL = ComposableLambdas2(11)

        @JvmField
        val GRADE_ICON = ComposableLambdas2(12)

        @JvmField
        val STAR_STATION_LABEL = ComposableLambdas2(13)

        @JvmField
        val MAP_ICON = ComposableLambdas2(14)

        @JvmField
        val STATUS_ICON = ComposableLambdas2(15)

        /**
         * CLOSE_ICON (16) and SECOND_CLOSE_ICON (28) make the same icon call with the same
         * arguments, so they render identically.
         */
        @JvmField
        val CLOSE_ICON = ComposableLambdas2(16)

        /**
         * BACK_ICON (17) and SECOND_BACK_ICON (29, via else) make the same call, so they render
         * identically.
         */
        @JvmField
        val BACK_ICON = ComposableLambdas2(17)

        /**
         * SHARE_LABEL (18) and SECOND_SHARE_LABEL (27) pass identical arguments, so both draw
         * "Share...".
         */
        @JvmField
        val SHARE_LABEL = ComposableLambdas2(18)

        @JvmField
        val MORE_ICON = ComposableLambdas2(19)

        @JvmField
        val ROUTE_ICON = ComposableLambdas2(20)

        @JvmField
        val OPEN_IN_MAPS_LABEL = ComposableLambdas2(21)

        /**
         * CLOSE_SEARCH_ICON uses the same close icon as index 16, but with the description "Close
         * Search" and a 0L color in place of the AppColors icon color.
         */
        @JvmField
        val CLOSE_SEARCH_ICON = ComposableLambdas2(22)

        /**
         * PLAIN_BACK_ICON uses the same icon and "Back" description as index 17, but passes 0L as
         * the color with 12 as the last argument.
         */
        @JvmField
        val PLAIN_BACK_ICON = ComposableLambdas2(23)

        @JvmField
        val SEARCH_PLACEHOLDER = ComposableLambdas2(24)

        /**
         * TOKEN_CLOSE_ICON (25) and SECOND_TOKEN_CLOSE_ICON (26) have identical bodies. Their tint
         * comes from a color token instead of the AppColors local.
         */
        @JvmField
        val TOKEN_CLOSE_ICON = ComposableLambdas2(25)

        @JvmField
        val SECOND_TOKEN_CLOSE_ICON = ComposableLambdas2(26)

        @JvmField
        val SECOND_SHARE_LABEL = ComposableLambdas2(27)

        @JvmField
        val SECOND_CLOSE_ICON = ComposableLambdas2(28)

        @JvmField
        val SECOND_BACK_ICON = ComposableLambdas2(29)
    }

    /**
     * Casts happen inside each branch. If composerArg is not an h0.o, or changed is null or not a
     * Number, the cast throws instead of skipping or emitting content.
     */
    override fun invoke(composerArg: Any?, changed: Any?): Any {
        // Read once before the switch. Only branches 6, 8 and 9 use it, as the base of their
        // modifier chains.
        val modifierCompanion = ModifierCompanion.INSTANCE
        // Every branch returns this value, whether it emitted content or took the composer.S()
        // path.
        val unit = z6.A_2.a

        // Each case is self-contained and repeats the same skip test. A change to that test has to
        // be made in all thirty branches.
        when (index) {
            0 -> {
                val composer = composerArg as h0.o
                // Only the low two bits of changed are tested. With changed = 6, 6 and 3 is 2, so
                // the result of composer.C() decides. With changed = 7 the bits give 3, and with
                // changed = 0 they give 0, so content is emitted either way. Because &&
                // short-circuits, C() is called only when the bits equal 2.
                if (((changed as Number).toInt() and 3) == 2 && composer.C()) {
                    // On this path composer.S() is the only call, and no text is emitted.
                    composer.S()
                } else {
                    // Plain labels (indices 0, 1, 5, 11, 13, 18, 21, 24 and 27) all pass null
                    // modifier and style with the same fixed trailing integers 6, 0 and 131070.
                    // Only the string differs.
                    AppText.text("Notify...", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
                return unit
            }
            1 -> {
                val composer = composerArg as h0.o
                if (((changed as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    AppText.text("No upcoming departures", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
                return unit
            }
            2 -> {
                val composer = composerArg as h0.o
                if (((changed as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    // The icon comes from DataStoreFactory.primaryIcon() on each emission, with a
                    // null content description and a 0L color. Branch 10 has the same call shape
                    // but uses secondaryIcon().
                    AppIcon.icon(DataStoreFactory.primaryIcon(), null, null, 0L, composer, 48, 12)
                }
                return unit
            }
            3 -> {
                val composer = composerArg as h0.o
                if (((changed as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    // Reads the cached vector first. The paths below are built only while
                    // NotificationIcons.notificationsIcon is null, and the result is written back,
                    // so later emissions skip construction.
                    var notificationsIcon = NotificationIcons.notificationsIcon
                    if (notificationsIcon == null) {
                        val builder = VectorBuilder("Outlined.Notifications", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = VectorDefaults.fillType
                        // All four inline-built icons fill their single path with a SolidBrush of
                        // ColorValues.defaultFill.
                        val brush = SolidBrush(ColorValues.defaultFill)
                        // Commands accumulate in this object and reach the builder together
                        // through addPath. Relative calls are offset from the current point, and
                        // each moveTo starts a new subpath.
                        val path = PathCommands(0, false)
                        // Worked trace: from (12, 22) the relative curve ends at (14, 20), the
                        // relative horizontal line of -4 reaches (10, 20), and the next relative
                        // curve lands back at (12, 22) before closePath.
                        path.moveTo(12.0f, 22.0f)
                        path.relativeCurveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.relativeHorizontalLineTo(-4.0f)
                        path.relativeCurveTo(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.closePath()
                        path.moveTo(18.0f, 16.0f)
                        path.relativeVerticalLineTo(-5.0f)
                        path.relativeCurveTo(0.0f, -3.07f, -1.63f, -5.64f, -4.5f, -6.32f)
                        path.lineTo(13.5f, 4.0f)
                        path.relativeCurveTo(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f)
                        path.relativeSmoothCurveTo(-1.5f, 0.67f, -1.5f, 1.5f)
                        path.relativeVerticalLineTo(0.68f)
                        path.curveTo(7.64f, 5.36f, 6.0f, 7.92f, 6.0f, 11.0f)
                        path.relativeVerticalLineTo(5.0f)
                        path.relativeLineTo(-2.0f, 2.0f)
                        path.relativeVerticalLineTo(1.0f)
                        path.relativeHorizontalLineTo(16.0f)
                        path.relativeVerticalLineTo(-1.0f)
                        path.relativeLineTo(-2.0f, -2.0f)
                        path.closePath()
                        path.moveTo(16.0f, 17.0f)
                        path.lineTo(8.0f, 17.0f)
                        path.relativeVerticalLineTo(-6.0f)
                        path.relativeCurveTo(0.0f, -2.48f, 1.51f, -4.5f, 4.0f, -4.5f)
                        path.relativeSmoothCurveTo(4.0f, 2.02f, 4.0f, 4.5f)
                        path.relativeVerticalLineTo(6.0f)
                        path.closePath()
                        // Must run after the last closePath and before build(), so that the built
                        // vector contains every command added above.
                        VectorBuilder.addPath(builder, path.commands, brush)
                        notificationsIcon = builder.build()
                        NotificationIcons.notificationsIcon = notificationsIcon
                    }
                    // This is the only inline-built icon here that passes a content description,
                    // "Set notification". The other three pass null.
                    AppIcon.icon(notificationsIcon, "Set notification", null, 0L, composer, 48, 12)
                }
                return unit
            }
            4 -> {
                val composer = composerArg as h0.o
                if (((changed as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    // Branch 4 takes its icon from the AlarmIcons.scheduleIcon() accessor. Branch
                    // 7 below builds and caches AlarmIcons.alarmIcon itself.
                    AppIcon.icon(AlarmIcons.scheduleIcon(), null, null, 0L, composer, 48, 12)
                }
                return unit
            }
            5 -> {
                val composer = composerArg as h0.o
                if (((changed as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    AppText.text("Train locations", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
                return unit
            }
            6 -> {
                val composer = composerArg as h0.o
                if (((changed as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    // The spacer's modifier is built from the companion with the value 16f through
                    // c_2.l.
                    SpacerBox.spacer(composer, androidx.compose.foundation.layout.c_2.l(modifierCompanion, 16f))
                }
                return unit
            }
            7 -> {
                val composer = composerArg as h0.o
                if (((changed as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    // Same build-once pattern as branch 3, but cached in AlarmIcons.alarmIcon.
                    var alarmIcon = AlarmIcons.alarmIcon
                    if (alarmIcon == null) {
                        val builder = VectorBuilder("Outlined.Alarm", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = VectorDefaults.fillType
                        val brush = SolidBrush(ColorValues.defaultFill)
                        val path = PathCommands(0, false)
                        path.moveTo(12.5f, 8.0f)
                        path.lineTo(11.0f, 8.0f)
                        path.relativeVerticalLineTo(6.0f)
                        path.relativeLineTo(4.75f, 2.85f)
                        path.relativeLineTo(0.75f, -1.23f)
                        path.relativeLineTo(-4.0f, -2.37f)
                        path.closePath()
                        path.moveTo(17.337f, 1.81f)
                        path.relativeLineTo(4.607f, 3.845f)
                        path.relativeLineTo(-1.28f, 1.535f)
                        path.relativeLineTo(-4.61f, -3.843f)
                        path.closePath()
                        path.moveTo(6.663f, 1.81f)
                        path.relativeLineTo(1.282f, 1.536f)
                        path.lineTo(3.337f, 7.19f)
                        path.relativeLineTo(-1.28f, -1.536f)
                        path.closePath()
                        path.moveTo(12.0f, 4.0f)
                        path.relativeCurveTo(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f)
                        path.relativeSmoothCurveTo(4.03f, 9.0f, 9.0f, 9.0f)
                        path.relativeSmoothCurveTo(9.0f, -4.03f, 9.0f, -9.0f)
                        path.relativeSmoothCurveTo(-4.03f, -9.0f, -9.0f, -9.0f)
                        path.closePath()
                        path.moveTo(12.0f, 20.0f)
                        path.relativeCurveTo(-3.86f, 0.0f, -7.0f, -3.14f, -7.0f, -7.0f)
                        path.relativeSmoothCurveTo(3.14f, -7.0f, 7.0f, -7.0f)
                        path.relativeSmoothCurveTo(7.0f, 3.14f, 7.0f, 7.0f)
                        path.relativeSmoothCurveTo(-3.14f, 7.0f, -7.0f, 7.0f)
                        path.closePath()
                        VectorBuilder.addPath(builder, path.commands, brush)
                        alarmIcon = builder.build()
                        AlarmIcons.alarmIcon = alarmIcon
                    }
                    // This icon has no content description and no color, unlike branch 3.
                    AppIcon.icon(alarmIcon, null, null, 0L, composer, 48, 12)
                }
                return unit
            }
            8 -> {
                val composer = composerArg as h0.o
                if (((changed as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    // Emits a column node that holds the section header text.
                    val columnModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.b(modifierCompanion, 0.0f, 40f, 1), 1.0f)
                    // The column's measure policy comes from top arrangement and start alignment.
                    // The existing comment above describes the node as holding the header text.
                    val alignment = AlignmentValues.start
                    val arrangement = Arrangements.top
                    val measurePolicy = ColumnPolicies.columnPolicy(arrangement, alignment, composer, 0)
                    // The key hash, local map and materialized modifier are all read before d0()
                    // runs. The key hash is later compared against composer.M().
                    val compoundKeyHash = composer.P
                    val localMap = composer.m()
                    val materializedModifier = ModifierMaterializer.materialize(composer, columnModifier)
                    val nodeFactory = NodeUpdaters.createNode
                    // Order in this branch: d0(), then exactly one of l(nodeFactory) or n0()
                    // depending on composer.O, then the setters, then the text, then p(true).
                    // Branch 9 repeats this exact sequence, so a change here should be mirrored
                    // there.
                    composer.d0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    // Setters run in a fixed order: measure policy, then local map, then the key
                    // hash (only under the condition below), then the modifier.
                    ComposeUtils.set(NodeUpdaters.measurePolicySetter, composer, measurePolicy)
                    ComposeUtils.set(NodeUpdaters.localMapSetter, composer, localMap)
                    val keyHashSetter = NodeUpdaters.keyHashSetter
                    // applyKeyHash runs when composer.O is true or when composer.M() differs from
                    // compoundKeyHash. When O is false and the two match, the call is skipped.
                    if (composer.O || composer.M() != compoundKeyHash) {
                        StringBuilderHelper.applyKeyHash(compoundKeyHash, composer, compoundKeyHash, keyHashSetter)
                    }
                    ComposeUtils.set(NodeUpdaters.modifierSetter, composer, materializedModifier)
                    // Padding receives 16 for its first three arguments and 0 for the last.
                    val padding = 16f
                    // The typography local is cast to AppTypography, and the cast throws if the
                    // provided value has another type. Passing a modifier and headerStyle goes
                    // with the trailing integers 54 and 65532, instead of the 6 and 131070 used by
                    // plain labels.
                    AppText.text("Connections", androidx.compose.foundation.layout.b_2.h(modifierCompanion, Padding(padding, padding, padding, 0f)), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.k(TypographyLocals.localTypography) as AppTypography).headerStyle, composer, 54, 0, 65532)
                    // Last call of the sequence that began with d0(). It must stay after the text
                    // call and run on every path through this else block.
                    composer.p(true)
                }
                return unit
            }
            9 -> {
                val composer = composerArg as h0.o
                if (((changed as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    // Emits a column node that holds the section header text.
                    val columnModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.b(modifierCompanion, 0.0f, 40f, 1), 1.0f)
                    // Same node sequence as branch 8. Only the header string, "Transfers",
                    // differs.
                    val alignment = AlignmentValues.start
                    val arrangement = Arrangements.top
                    val measurePolicy = ColumnPolicies.columnPolicy(arrangement, alignment, composer, 0)
                    val compoundKeyHash = composer.P
                    val localMap = composer.m()
                    val materializedModifier = ModifierMaterializer.materialize(composer, columnModifier)
                    val nodeFactory = NodeUpdaters.createNode
                    composer.d0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    ComposeUtils.set(NodeUpdaters.measurePolicySetter, composer, measurePolicy)
                    ComposeUtils.set(NodeUpdaters.localMapSetter, composer, localMap)
                    val keyHashSetter = NodeUpdaters.keyHashSetter
                    // Same conditional key-hash update as in branch 8.
                    if (composer.O || composer.M() != compoundKeyHash) {
                        StringBuilderHelper.applyKeyHash(compoundKeyHash, composer, compoundKeyHash, keyHashSetter)
                    }
                    ComposeUtils.set(NodeUpdaters.modifierSetter, composer, materializedModifier)
                    val padding = 16f
                    AppText.text("Transfers", androidx.compose.foundation.layout.b_2.h(modifierCompanion, Padding(padding, padding, padding, 0f)), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.k(TypographyLocals.localTypography) as AppTypography).headerStyle, composer, 54, 0, 65532)
                    // Closes the sequence begun by d0() at the top of this block, exactly as in
                    // branch 8.
                    composer.p(true)
                }
                return unit
            }
            10 -> {
                val composer = composerArg as h0.o
                if (((changed as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    // Same call shape as branch 2, with the icon taken from secondaryIcon().
                    AppIcon.icon(DataStoreFactory.secondaryIcon(), null, null, 0L, composer, 48, 12)
                }
                return unit
            }
            11 -> {
                val composer = composerArg as h0.o
                if (((changed as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    AppText.text("Try Subway Now+", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
                return unit
            }
            12 -> {
                val composer = composerArg as h0.o
                if (((changed as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    // Same build-once pattern, cached in RouteUiUtils.gradeIcon.
                    var gradeIcon = RouteUiUtils.gradeIcon
                    if (gradeIcon == null) {
                        val builder = VectorBuilder("Outlined.Grade", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = VectorDefaults.fillType
                        val brush = SolidBrush(ColorValues.defaultFill)
                        val path = PathCommands(0, false)
                        path.moveTo(12.0f, 7.13f)
                        path.relativeLineTo(0.97f, 2.29f)
                        path.relativeLineTo(0.47f, 1.11f)
                        path.relativeLineTo(1.2f, 0.1f)
                        path.relativeLineTo(2.47f, 0.21f)
                        path.relativeLineTo(-1.88f, 1.63f)
                        path.relativeLineTo(-0.91f, 0.79f)
                        path.relativeLineTo(0.27f, 1.18f)
                        path.relativeLineTo(0.56f, 2.41f)
                        path.relativeLineTo(-2.12f, -1.28f)
                        path.relativeLineTo(-1.03f, -0.64f)
                        path.relativeLineTo(-1.03f, 0.62f)
                        path.relativeLineTo(-2.12f, 1.28f)
                        path.relativeLineTo(0.56f, -2.41f)
                        path.relativeLineTo(0.27f, -1.18f)
                        path.relativeLineTo(-0.91f, -0.79f)
                        path.relativeLineTo(-1.88f, -1.63f)
                        path.relativeLineTo(2.47f, -0.21f)
                        path.relativeLineTo(1.2f, -0.1f)
                        path.relativeLineTo(0.47f, -1.11f)
                        path.relativeLineTo(0.97f, -2.27f)
                        // From here the outer subpath mixes absolute lineTo calls with relative
                        // ones and ends at (12, 2), its starting point, before closePath.
                        path.moveTo(12.0f, 2.0f)
                        path.lineTo(9.19f, 8.63f)
                        path.lineTo(2.0f, 9.24f)
                        path.relativeLineTo(5.46f, 4.73f)
                        path.lineTo(5.82f, 21.0f)
                        path.lineTo(12.0f, 17.27f)
                        path.lineTo(18.18f, 21.0f)
                        path.relativeLineTo(-1.64f, -7.03f)
                        path.lineTo(22.0f, 9.24f)
                        path.relativeLineTo(-7.19f, -0.61f)
                        path.lineTo(12.0f, 2.0f)
                        path.closePath()
                        VectorBuilder.addPath(builder, path.commands, brush)
                        gradeIcon = builder.build()
                        RouteUiUtils.gradeIcon = gradeIcon
                    }
                    AppIcon.icon(gradeIcon, null, null, 0L, composer, 48, 12)
                }
                return unit
            }
            13 -> {
                val composer = composerArg as h0.o
                if (((changed as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    AppText.text("Star this Station", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
                return unit
            }
            14 -> {
                val composer = composerArg as h0.o
                if (((changed as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    // Same build-once pattern, cached in MapIcons.mapIcon.
                    var mapIcon = MapIcons.mapIcon
                    if (mapIcon == null) {
                        val builder = VectorBuilder("Outlined.Map", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = VectorDefaults.fillType
                        val brush = SolidBrush(ColorValues.defaultFill)
                        val path = PathCommands(0, false)
                        // Worked trace: from (20.5, 3) the relative line reaches (20.34, 3.03),
                        // and the absolute lineTo calls then jump to (15, 5.1), (9, 3) and (3.36,
                        // 4.9).
                        path.moveTo(20.5f, 3.0f)
                        path.relativeLineTo(-0.16f, 0.03f)
                        path.lineTo(15.0f, 5.1f)
                        path.lineTo(9.0f, 3.0f)
                        path.lineTo(3.36f, 4.9f)
                        path.relativeCurveTo(-0.21f, 0.07f, -0.36f, 0.25f, -0.36f, 0.48f)
                        path.lineTo(3.0f, 20.5f)
                        path.relativeCurveTo(0.0f, 0.28f, 0.22f, 0.5f, 0.5f, 0.5f)
                        path.relativeLineTo(0.16f, -0.03f)
                        path.lineTo(9.0f, 18.9f)
                        path.relativeLineTo(6.0f, 2.1f)
                        path.relativeLineTo(5.64f, -1.9f)
                        path.relativeCurveTo(0.21f, -0.07f, 0.36f, -0.25f, 0.36f, -0.48f)
                        path.lineTo(21.0f, 3.5f)
                        path.relativeCurveTo(0.0f, -0.28f, -0.22f, -0.5f, -0.5f, -0.5f)
                        path.closePath()
                        path.moveTo(10.0f, 5.47f)
                        path.relativeLineTo(4.0f, 1.4f)
                        path.relativeVerticalLineTo(11.66f)
                        path.relativeLineTo(-4.0f, -1.4f)
                        path.lineTo(10.0f, 5.47f)
                        path.closePath()
                        path.moveTo(5.0f, 6.46f)
                        path.relativeLineTo(3.0f, -1.01f)
                        path.relativeVerticalLineTo(11.7f)
                        path.relativeLineTo(-3.0f, 1.16f)
                        path.lineTo(5.0f, 6.46f)
                        path.closePath()
                        path.moveTo(19.0f, 17.54f)
                        path.relativeLineTo(-3.0f, 1.01f)
                        path.lineTo(16.0f, 6.86f)
                        path.relativeLineTo(3.0f, -1.16f)
                        path.relativeVerticalLineTo(11.84f)
                        path.closePath()
                        VectorBuilder.addPath(builder, path.commands, brush)
                        mapIcon = builder.build()
                        MapIcons.mapIcon = mapIcon
                    }
                    AppIcon.icon(mapIcon, null, null, 0L, composer, 48, 12)
                }
                return unit
            }
            15 -> {
                val composer = composerArg as h0.o
                if (((changed as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    // The icon comes from NotificationIcons.statusIcon() with no description or
                    // color.
                    AppIcon.icon(NotificationIcons.statusIcon(), null, null, 0L, composer, 48, 12)
                }
                return unit
            }
            16 -> {
                val composer = composerArg as h0.o
                if (((changed as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    // The tint is read from composer.k(ColorLocals.localColors), cast to
                    // AppColors. Throughout this switch, branches that pass a color use 4 as the
                    // last argument, and those passing 0L use 12.
                    AppIcon.icon(MapIcons.closeIcon(), "Close", null, (composer.k(ColorLocals.localColors) as AppColors).iconColor, composer, 48, 4)
                }
                return unit
            }
            17 -> {
                val composer = composerArg as h0.o
                if (((changed as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    // The icon from v1_2.m() is shared by branches 17, 23 and else. Only 23 omits
                    // the color.
                    AppIcon.icon(com.google.android.gms.internal.measurement.v1_2.m(), "Back", null, (composer.k(ColorLocals.localColors) as AppColors).iconColor, composer, 48, 4)
                }
                return unit
            }
            18 -> {
                val composer = composerArg as h0.o
                if (((changed as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    AppText.text("Share...", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
                return unit
            }
            19 -> {
                val composer = composerArg as h0.o
                if (((changed as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    // The icon comes from a0.v(), with the description "More" and the AppColors
                    // icon color.
                    AppIcon.icon(androidx.glance.appwidget.protobuf.a0.v(), "More", null, (composer.k(ColorLocals.localColors) as AppColors).iconColor, composer, 48, 4)
                }
                return unit
            }
            20 -> {
                val composer = composerArg as h0.o
                if (((changed as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    // The icon comes from RouteUiUtils.routeIcon(), with no description or color.
                    AppIcon.icon(RouteUiUtils.routeIcon(), null, null, 0L, composer, 48, 12)
                }
                return unit
            }
            21 -> {
                val composer = composerArg as h0.o
                if (((changed as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    AppText.text("Open in Maps", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
                return unit
            }
            22 -> {
                val composer = composerArg as h0.o
                if (((changed as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    // The close icon from MapIcons.closeIcon() is also used by branches 16, 25, 26
                    // and 28. Here it gets the description "Close Search" and no color.
                    AppIcon.icon(MapIcons.closeIcon(), "Close Search", null, 0L, composer, 48, 12)
                }
                return unit
            }
            23 -> {
                val composer = composerArg as h0.o
                if (((changed as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    // The only "Back" icon in this switch that passes 0L instead of the AppColors
                    // icon color.
                    AppIcon.icon(com.google.android.gms.internal.measurement.v1_2.m(), "Back", null, 0L, composer, 48, 12)
                }
                return unit
            }
            24 -> {
                val composer = composerArg as h0.o
                if (((changed as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    AppText.text("Search for a station", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
                return unit
            }
            25 -> {
                val composer = composerArg as h0.o
                if (((changed as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    // The tint comes from ColorLocals.tokenColor with ColorTokens.iconToken and
                    // the composer, not from the AppColors local used by branches 16 and 28.
                    val closeIcon = MapIcons.closeIcon()
                    val defaultSize = MaterialDefaults.defaultSize
                    AppIcon.icon(closeIcon, "Close", null, ColorLocals.tokenColor(ColorTokens.iconToken, composer), composer, 48, 4)
                }
                return unit
            }
            26 -> {
                val composer = composerArg as h0.o
                if (((changed as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    // Identical to branch 25, so both render the same icon, description and token
                    // color.
                    val closeIcon = MapIcons.closeIcon()
                    val defaultSize = MaterialDefaults.defaultSize
                    AppIcon.icon(closeIcon, "Close", null, ColorLocals.tokenColor(ColorTokens.iconToken, composer), composer, 48, 4)
                }
                return unit
            }
            27 -> {
                val composer = composerArg as h0.o
                if (((changed as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    // Identical to branch 18.
                    AppText.text("Share...", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
                return unit
            }
            28 -> {
                val composer = composerArg as h0.o
                if (((changed as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    // Identical to branch 16.
                    AppIcon.icon(MapIcons.closeIcon(), "Close", null, (composer.k(ColorLocals.localColors) as AppColors).iconColor, composer, 48, 4)
                }
                return unit
            }
            else -> {
                // Reached by index 29 and by any index with no case. It renders the same icon,
                // description and color as branch 17.
                val composer = composerArg as h0.o
                if (((changed as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    AppIcon.icon(com.google.android.gms.internal.measurement.v1_2.m(), "Back", null, (composer.k(ColorLocals.localColors) as AppColors).iconColor, composer, 48, 4)
                }
                return unit
            }
        }
    }
}
