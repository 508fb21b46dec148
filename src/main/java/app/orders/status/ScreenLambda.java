package app.orders.status;

import app.home.HomeActions;
import app.home.HomeUiState;
import app.home.bottombar.BottomBarLambda;
import app.home.components.OverlayKt;
import app.home.topbar.TopBarLambda;
import app.home.ui.HomeBodyLambda;
import app.home.ui.HomeScaffoldKt;

import app.links.LinkAction;
import app.links.ui.LinkTextKt;

import app.orders.model.OrderDetails;

import app.ui.text.SectionTitleKt;

import game.viewmodel.GameScreenKt;
import game.viewmodel.GameViewModel;

/**
 * Two-argument content lambda. Kind 0 draws order details, 1 the home scaffold, 2 link text, 3 a
 * section title, and anything else game content.
 */
public final class ScreenLambda implements iK.o {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * This constructor always builds kind 1, for home.
     */
    public ScreenLambda(HomeUiState state, HomeActions actions) {
        this.kind = 1;
        this.first = state;
        this.second = actions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                h1.k_2 modifier = (h1.k_2) this.first;
                OrderDetails orderDetails = (OrderDetails) this.second;
                S0.o composer = (S0.o) obj;
                ((Integer) obj2).getClass();
                OrderDetailsKt.OrderDetails(modifier, orderDetails, composer, Bp.h_2.j(1));
                return SJ.F_2.a;
            case 1:
                HomeUiState state = (HomeUiState) this.first;
                HomeActions actions = (HomeActions) this.second;
                S0.o composer2 = (S0.o) obj;
                int intValue = (Integer) obj2;
                // The scaffold and the overlay are both drawn only when r() accepts. A low-two-bit
                // value of 2, such as 6, takes the H() path instead.
                if (composer2.r(intValue & 1, (intValue & 3) != 2)) {
                    // Each slot wraps the shared actions with its own fixed integer key. The top
                    // and bottom bars use variant 1 and the body variant 0. The 3504 is passed as
                    // a constant.
                    HomeScaffoldKt.HomeScaffold(state.content, a1.j_2.c(1154523907, new TopBarLambda(actions, 1), composer2),
                            a1.j_2.c(-225261406, new HomeBodyLambda(actions, 0), composer2), a1.j_2.c(-1605046719, new BottomBarLambda(actions, 1), composer2),
                            composer2, 3504);
                    // The overlay is drawn after the scaffold, in the same gated branch.
                    OverlayKt.Overlay(state.overlay, composer2, 0);
                } else {
                    composer2.H();
                }
                return SJ.F_2.a;
            case 2:
                String text = (String) this.first;
                LinkAction linkAction = (LinkAction) this.second;
                S0.o composer3 = (S0.o) obj;
                ((Integer) obj2).getClass();
                // The link text uses flags from the constant 65, while the other kinds use 1 or 7.
                LinkTextKt.LinkText(text, linkAction, composer3, Bp.h_2.j(65));
                return SJ.F_2.a;
            case 3:
                h1.k_2 modifier2 = (h1.k_2) this.first;
                String title = (String) this.second;
                S0.o composer4 = (S0.o) obj;
                ((Integer) obj2).getClass();
                // SectionTitle takes the flags first and the title last.
                SectionTitleKt.SectionTitle(Bp.h_2.j(1), composer4, modifier2, title);
                return SJ.F_2.a;
            default:
                h1.k_2 modifier3 = (h1.k_2) this.first;
                GameViewModel gameViewModel = (GameViewModel) this.second;
                S0.o composer5 = (S0.o) obj;
                ((Integer) obj2).getClass();
                GameScreenKt.GameContent(modifier3, gameViewModel, composer5, Bp.h_2.j(7));
                return SJ.F_2.a;
        }
    }

    /**
     * Kind comes from the second int, placed between the two captured objects.
     */
    public ScreenLambda(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
    }
}
