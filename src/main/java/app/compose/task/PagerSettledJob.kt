/*
 * Feeds the viewport-start page index from PagerPropertyLambda selector 1 through w0_2.k into
 * PagerStateCollector stage 1.
 */
package app.compose.task

import ns.a0_2

import qs.w0_2

class PagerSettledJob(val pagerState: PagerState) : suspend (a0_2) -> Unit {

    override suspend fun invoke(scope: a0_2) {
        w0_2.k(j0.q_2.P(PagerPropertyLambda(pagerState, 1))).a(PagerStateCollector(pagerState, 1))
    }
}
