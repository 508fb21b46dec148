/*
 * Stateless implementation of three callbacks: it forwards a pipeline stage to its handler, maps
 * progress through the transfer curve held in TransferCurves, and supplies the operator list
 * adapter.
 */
package app.interop;

import colorspace.DoubleFunction;
import colorspace.TransferCurves;

import com.sendbird.uikit.activities.adapter.OperatorListAdapter;
import com.sendbird.uikit.interfaces.providers.OperatorListAdapterProvider;
import com.sendbird.uikit.providers.AdapterProviders;

import pipeline.Stage;

public final class ChatOperatorProvider implements Stage.Action, OperatorListAdapterProvider, DoubleFunction {
    @Override
    public void perform(Stage.Handler logger, Stage request) {
        logger.handle(request);
    }

    @Override
    public double invoke(double progress) {
        float[] easing = TransferCurves.points;
        // The result depends only on progress and the shared static parameters.
        return TransferCurves.evaluate(TransferCurves.parameters, progress);
    }

    @Override
    public OperatorListAdapter provide() {
        return AdapterProviders.c();
    }
}
